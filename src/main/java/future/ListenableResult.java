/*
 * Holds one outcome, either a value or a failure, that can be set at most once. complete records
 * it under the object's monitor, wakes blocked get calls, and runs the listeners registered so
 * far. A listener added after completion runs straight away. Each listener is wrapped so that it
 * posts itself to its own executor.
 */
package future;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** A future that runs its listeners, each on its executor, once it is complete. */
public class ListenableResult {
    private final ArrayList<Runnable> listeners = new ArrayList<>();
    /**
     * done never returns to false, and value and failure are read only after it is true.
     */
    private boolean done;
    private Object value;
    private Throwable failure;

    public boolean complete(Object result, Throwable error) {
        ArrayList<Runnable> pending;
        synchronized (this) {
            // Only the first completion counts; later calls return false and leave value and
            // failure unchanged.
            if (done) {
                return false;
            }
            done = true;
            value = result;
            failure = error;
            // The listeners are copied and cleared inside the lock but run after it is released,
            // so no executor call happens while the monitor is held and other threads in get or
            // addListener are not held up.
            pending = new ArrayList<>(listeners);
            listeners.clear();
            // Wakes every thread waiting in get.
            notifyAll();
        }
        for (Runnable listener : pending) {
            listener.run();
        }
        return true;
    }

    public synchronized boolean isDone() {
        return done;
    }

    public synchronized Object get() throws InterruptedException, ExecutionException {
        // This loops instead of waiting once, so a spurious wakeup cannot return before
        // completion.
        while (!done) {
            wait();
        }
        // A failure is wrapped in ExecutionException, and complete(null, null) counts as success
        // with a null value.
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return value;
    }

    public void addListener(Runnable listener, Executor executor) {
        // The wrapper is what gets stored, so completion posts listener to executor instead of
        // running it directly.
        Runnable posted = () -> executor.execute(listener);
        synchronized (this) {
            // The done check and the add happen under one lock, so a listener is either captured
            // by complete's copy or sees done and runs here. It is never lost and never runs
            // twice.
            if (!done) {
                listeners.add(posted);
                return;
            }
        }
        // This runs outside the lock; completion has already happened, so the post goes straight
        // to executor.
        posted.run();
    }
}
