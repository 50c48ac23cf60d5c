/*
 * Pairs a job with the handler to call on timeout and with the thread that does the waiting.
 */
package jobs;

// Its worker waits for job to finish; a timeout goes to onTimeout on the main thread.
public final class JobWatcher {
    public final WorkJob job;
    public final tasks.FailureCallback onTimeout;
    /**
     * The field is volatile, so other threads see the thread that start assigns.
     */
    public volatile Thread worker;

    public JobWatcher(WorkJob job, tasks.FailureCallback onTimeout) {
        this.job = job;
        this.onTimeout = onTimeout;
    }

    public void start() {
        // Each start call creates a new thread running a MultiTaskRunnable of kind 14 over this
        // watcher.
        worker = new Thread(new app.scanner.MultiTaskRunnable(this, 14));
        worker.start();
    }
}
