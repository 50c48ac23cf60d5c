/*
 * Queues every task in submission order and, for each submission, hands the underlying executor a
 * MultiTaskRunnable of kind 9 built over this object. The queue is the state shared between
 * execute and those posted runs.
 */
package execution;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

// Runs its tasks one at a time, in order, on passes handed to executor.
public final class SerialExecutor implements Executor {
    public final Executor executor;
    /**
     * A lock-free concurrent queue, so threads that add tasks at the same time do not block each
     * other.
     */
    public final ConcurrentLinkedQueue queue = new ConcurrentLinkedQueue();
    public final AtomicBoolean running = new AtomicBoolean();

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        // The task is queued before the run is posted, so the posted run can already find it.
        queue.add(task);
        executor.execute(new app.scanner.MultiTaskRunnable(this, 9));
    }
}
