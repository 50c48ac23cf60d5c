/*
 * Schedules and runs token refreshes on a scheduled executor: refresh() asks the manager for a
 * token and routes only failures to a callback, while scheduleIn replaces any pending task with a
 * new delayed one.
 */
package refresh;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

// Runs token refreshes; a failed one is retried with backoff (CallbackRouter.onFailure).
public final class RefreshScheduler {
    public final TokenManager manager;
    public final ScheduledExecutorService executor;
    // -1: no failure since the last scheduled refresh.
    public long delaySeconds = -1;
    public ScheduledFuture pendingTask;

    public RefreshScheduler(TokenManager manager, ScheduledExecutorService executor) {
        this.manager = manager;
        this.executor = executor;
    }

    public void refresh() {
        // Only failures are observed here; success handling is chained inside TokenManager.fetch.
        manager.fetch().addFailureListener(helpers.DirectExecutor.get(), new app.core.CallbackRouter(this, 0));
    }

    public void cancel() {
        if (pendingTask != null) {
            // false lets a refresh that is already running finish; only one that has not started
            // is stopped.
            pendingTask.cancel(false);
        }
    }

    public void scheduleIn(long millis) {
        // Cancelling first keeps at most one scheduled refresh, and resetting delaySeconds clears
        // the failure backoff.
        cancel();
        delaySeconds = -1;
        // Negative delays are clamped to 0, so an overdue refresh runs at once.
        pendingTask = executor.schedule(new app.scanner.MultiTaskRunnable(this, 0), Math.max(0, millis), TimeUnit.MILLISECONDS);
    }
}
