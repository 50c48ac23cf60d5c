/*
 * Called with the reader when a new camera frame can be acquired.
 */
package camerainternal;

public interface ImageAvailableListener {
    void onImageAvailable(ImageReaderProxy reader);
}
