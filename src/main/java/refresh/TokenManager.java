/*
 * The constructor builds a TokenRefresher around a RefreshScheduler that points back at this
 * manager, forming a loop in which scheduled refreshes call fetch(), and fetch() chains the
 * fetcher's result into CallbackRouter code 18, which handles the new token.
 */
package refresh;

import android.content.SharedPreferences;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

// Holds the current App Check token, saves it, refreshes it and tells listeners of new ones.
public class TokenManager {
    public final Executor executor;
    public final SharedPreferences prefs;
    public final tokens.TokenFetcher fetcher;
    public final TokenRefresher refresher;
    public final ArrayList listeners = new ArrayList<>();
    public final ArrayList observers = new ArrayList<>();
    /**
     * Volatile, so a token stored on a callback thread is seen by readers on other threads.
     */
    public volatile Token currentToken;

    public TokenManager(Executor executor, SharedPreferences prefs, tokens.TokenFetcher fetcher, ScheduledExecutorService scheduled) {
        this.executor = executor;
        this.prefs = prefs;
        this.fetcher = fetcher;
        // The scheduler holds this manager, so every refresh it runs calls back into fetch().
        this.refresher = new TokenRefresher(new RefreshScheduler(this, scheduled));
    }

    // A new token goes through CallbackRouter.then: stored, saved, refresh scheduled, listeners told.
    public tasks.TaskResult fetch() {
        return fetcher.getToken().continueWith(helpers.DirectExecutor.get(), new app.core.CallbackRouter(this, 18));
    }
}
