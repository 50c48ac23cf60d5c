/*
 * Holds the Runnable that forms the body of that work, and nothing else.
 */
package async;

// Work to launch as a coroutine.
public final class Job {
    public final Runnable work;

    public Job(Runnable work) {
        this.work = work;
    }
}
