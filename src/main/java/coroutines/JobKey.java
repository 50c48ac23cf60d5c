/*
 * There is one shared key instance; because ContextElement.get compares keys by identity, lookups
 * must use INSTANCE.
 */
package coroutines;

// The job key.
public final class JobKey implements ContextKey {
    public static final JobKey INSTANCE = new JobKey();
}
