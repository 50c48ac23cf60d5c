/*
 * Passes one SQLiteEventStore to the base and keeps it under two more fields, so all three fields
 * refer to the same store.
 */
package scheduling;

// The uploader: the event store also keeps the dropped-event counts.
public final class Uploader extends UploadTask {
    public final Object eventStore;
    public final Object droppedCounts;

    public Uploader(persistence.SQLiteEventStore store) {
        super(store);
        this.eventStore = store;
        this.droppedCounts = store;
    }
}
