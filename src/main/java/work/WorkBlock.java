/*
 * Adapts a job to Runnable: run always delegates to job.work on whatever thread calls it, whatever
 * obj and kind hold.
 */
package work;

// The block a launch runs: kind 1 runs the job's work.
public final class WorkBlock implements Runnable {
    public final async.Job job;
    public final Object obj;
    public final int kind;

    public WorkBlock(async.Job job, Object obj, int kind) {
        this.job = job;
        this.obj = obj;
        this.kind = kind;
    }

    @Override
    public void run() {
        job.work.run();
    }
}
