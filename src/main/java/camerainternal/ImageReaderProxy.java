/*
 * Callers such as FrameConsumer must handle a null return.
 */
package camerainternal;

// A camera image reader: the newest frame (older ones are dropped), or null when none is ready.
public interface ImageReaderProxy {
    camera.ImageFrame acquireLatestImage();

    void close();
}
