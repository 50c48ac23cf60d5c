/*
 * Carries a store and a scheduler as untyped fields for the code that reschedules; it has no
 * methods of its own.
 */
package worker;

// Schedules every active context again (CallbackRouter.execute, default kind).
public class PendingEventRescheduler {
    public final Object store;
    public final Object scheduler;

    public PendingEventRescheduler(Object store, Object scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
