/*
 * Base class holding the store as a plain Object for subclasses.
 */
package scheduling;

// The uploader's view of the event store (Uploader extends it).
public class UploadTask {
    public final Object store;

    public UploadTask(Object store) {
        this.store = store;
    }
}
