/*
 * A job made for a scoped block. Passing the caller's job records that job as its parent; passing
 * null leaves it without a parent.
 */
package coroutines;

// Scoped coroutine: a job that runs as a child of the caller's job.
public final class ScopeCoroutine extends JobSupport {
    public ScopeCoroutine(Job parent) {
        super(parent);
    }
}
