/*
 * Ends at most once and tells completion handlers how it ended. finish records the cause and runs
 * the handlers registered so far. onCompletion called after the end runs its handler at once with
 * the recorded cause.
 */
package jobs;

import java.util.ArrayList;

// A job that ends once, failed with a cause or not (null); completion handlers get the cause.
public final class WorkJob {
    private final ArrayList<kotlin.jvm.functions.Function1> handlers = new ArrayList<>();
    private boolean done;
    private Throwable cause;

    public synchronized boolean isDone() {
        return done;
    }

    public void finish(Throwable failure) {
        ArrayList<kotlin.jvm.functions.Function1> pending;
        synchronized (this) {
            // Later finish calls are ignored, so the first cause wins and no handler runs twice.
            if (done) {
                return;
            }
            done = true;
            cause = failure;
            // Handlers are copied inside the lock and run after it is released, so they can call
            // back into this job without other threads blocking on its monitor.
            pending = new ArrayList<>(handlers);
        }
        for (kotlin.jvm.functions.Function1 handler : pending) {
            handler.invoke(failure);
        }
    }

    public void onCompletion(kotlin.jvm.functions.Function1 handler) {
        synchronized (this) {
            // The check and the add share the lock, so a handler is either in finish's copy or
            // sees done and runs here.
            if (!done) {
                handlers.add(handler);
                return;
            }
        }
        // This runs on the calling thread, outside the lock; a null cause means the job ended
        // without failure.
        handler.invoke(cause);
    }
}
