/*
 * Extends the token manager with a Source whose getTask supplies the task that yields the token.
 * The executor, preferences, fetcher and scheduled executor go unchanged to the base, and this
 * class adds only source.
 */
package loading;

import android.content.SharedPreferences;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

// A token manager whose token arrives as source's task (MultiTaskRunnable 11).
public final class Loader extends refresh.TokenManager {
    public interface Source {
        tasks.TaskResult getTask();
    }

    public final Source source;

    public Loader(Executor executor, SharedPreferences prefs, tokens.TokenFetcher fetcher, ScheduledExecutorService scheduled, Source source) {
        super(executor, prefs, fetcher, scheduled);
        this.source = source;
    }
}
