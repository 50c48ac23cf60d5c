/*
 * Keeps at most one waiting frame and at most one posted run, and lock guards both. offer replaces
 * the waiting frame and posts a run only when none is pending, while process passes a frame to
 * sink. FrameSession shares lock so it can clear the waiting frame on release.
 */
package frames;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

// Hands the newest frame to sink on executor (MultiTaskRunnable 5). A frame offered before the
// queued one was taken replaces it, and the replaced one is closed. pending is the posted run.
public final class FrameProcessor {
    public final Object lock = new Object();
    public final Executor executor;
    public final Consumer<Frame> sink;
    public Runnable pending;
    public Frame queued;

    public FrameProcessor(Executor executor, Consumer<Frame> sink) {
        this.executor = executor;
        this.sink = sink;
    }

    public void offer(Frame frame) {
        Runnable run = null;
        synchronized (lock) {
            // A frame that was never taken is closed before it is replaced, so its buffer goes
            // back to the reader. For example, offer A and then offer B before A is taken: A is
            // closed, B waits, and no second run is posted.
            if (queued != null) {
                queued.close();
            }
            queued = frame;
            // While pending is set, later offers only swap queued, so the executor receives one
            // run no matter how many frames arrive.
            if (pending == null) {
                run = pending = new app.scanner.MultiTaskRunnable(this, 5);
            }
        }
        // The executor is called outside lock, because it may run the task at once on this thread.
        if (run != null) {
            executor.execute(run);
        }
    }

    public void process(Frame frame) {
        // process itself does not close the frame.
        sink.accept(frame);
    }
}
