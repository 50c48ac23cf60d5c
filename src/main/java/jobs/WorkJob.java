package jobs;

import java.util.ArrayList;

// A job that ends once, failed with a cause or not (null); completion handlers get the cause.
public final class WorkJob {
    private final ArrayList<q8.l_2> handlers = new ArrayList<>();
    private boolean done;
    private Throwable cause;

    public synchronized boolean isDone() {
        return done;
    }

    public void finish(Throwable failure) {
        ArrayList<q8.l_2> pending;
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            cause = failure;
            pending = new ArrayList<>(handlers);
        }
        for (q8.l_2 handler : pending) {
            handler.g(failure);
        }
    }

    public void onCompletion(q8.l_2 handler) {
        synchronized (this) {
            if (!done) {
                handlers.add(handler);
                return;
            }
        }
        handler.g(cause);
    }
}
