/*
 * Base job that records its parent, if it has one, as a ChildHandle in a volatile field and
 * answers to the job key. PARENT_HANDLE gives atomic reads and compare-and-set access to that
 * field.
 */
package coroutines;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

// A job whose parent handle sits in an atomic field that PARENT_HANDLE reads.
public class JobSupport implements Job {
    /**
     * The updater finds the field by the name "handle" and needs it to be a volatile Object field;
     * renaming or retyping it makes class initialisation fail.
     */
    public static final AtomicReferenceFieldUpdater<JobSupport, Object> PARENT_HANDLE = AtomicReferenceFieldUpdater.newUpdater(JobSupport.class, Object.class, "handle");
    volatile Object handle;

    public JobSupport(Job parent) {
        // Without a parent the handle stays null.
        if (parent != null) {
            handle = new ChildHandle(parent);
        }
    }

    @Override
    public ContextKey getKey() {
        // With this key, get(JobKey.INSTANCE) on the job returns the job itself.
        return JobKey.INSTANCE;
    }
}
