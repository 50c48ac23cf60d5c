/*
 * Serves two forms. The rescheduler form records the target queue and passes store and scheduler
 * to its base. The font form records typeface and metadata. Fields that belong to the other form
 * are always null.
 */
package holders;

import android.graphics.Typeface;

/**
 * A loaded emoji font (typeface and metadata), or a rescheduler of pending events whose target is
 * the task queue that runs it.
 */
public final class Repository extends worker.PendingEventRescheduler {
    public final Object target;
    public final Typeface typeface;
    public final Object metadata;

    public Repository(Object target, Object store, Object scheduler) {
        super(store, scheduler);
        this.target = target;
        this.typeface = null;
        this.metadata = null;
    }

    public Repository(Typeface typeface, Object metadata) {
        // The font form has no store or scheduler, so the base gets null for both.
        super(null, null);
        this.target = null;
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
