/*
 * Links a handler registration to the sync state it consults.
 */
package holders;

// An event handler registration whose state decides if messaging syncs.
public final class Subscription {
    public final SyncState state;

    public Subscription(SyncState state) {
        this.state = state;
    }
}
