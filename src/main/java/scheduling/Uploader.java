package scheduling;

// The uploader: c holds the events, e the dropped-event counts; both are the one store.
public final class Uploader extends scheduling.UploadTask {
    public final Object c;
    public final Object e;

    public Uploader(persistence.SQLiteEventStore store) {
        super(store);
        this.c = store;
        this.e = store;
    }
}
