/*
 * Keeps the messaging object and a flag that says whether its sync may start.
 */
package holders;

// Messaging auto-init: whether the sync may start.
public final class SyncState {
    public final Object messaging;
    /**
     * The field is volatile, so a change made on one thread is seen by the next isEnabled call on
     * any other thread.
     */
    public volatile boolean enabled;

    public SyncState(Object messaging, boolean enabled) {
        this.messaging = messaging;
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
