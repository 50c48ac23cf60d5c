package coroutines;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

// A job whose parent handle sits in an atomic field that Y reads.
public class JobSupport implements coroutines.Job {
    public static final AtomicReferenceFieldUpdater<JobSupport, Object> Y = AtomicReferenceFieldUpdater.newUpdater(JobSupport.class, Object.class, "handle");
    volatile Object handle;

    public JobSupport(coroutines.Job parent) {
        if (parent != null) {
            handle = new coroutines.ChildHandle(parent);
        }
    }

    @Override
    public coroutines.ContextKey getKey() {
        return coroutines.JobKey.Y;
    }
}
