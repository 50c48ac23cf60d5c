package scheduling;

// The uploader's view of the event store (Uploader is the uploader).
public class UploadTask {
    public final Object store;

    public UploadTask(Object store) {
        this.store = store;
    }
}
