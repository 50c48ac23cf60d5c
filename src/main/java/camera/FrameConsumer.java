/*
 * Empties an image reader's queue down to its newest frame and hands that frame on, resetting the
 * pending count under the lock.
 */
package camera;

// Takes the newest frame of a reader that announced frames (CallbackRouter kind 11) and hands it
// to the processor. pendingFrames counts frames announced and not yet taken.
public final class FrameConsumer {
    public final Object lock = new Object();
    public int pendingFrames;
    public final frames.FrameProcessor processor;

    public FrameConsumer(frames.FrameProcessor processor) {
        this.processor = processor;
    }

    public void processFrame(camerainternal.ImageReaderProxy reader) {
        // A null frame means nothing was ready; the count is still reset below.
        ImageFrame frame = reader.acquireLatestImage();
        // Taking the newest frame drops the older ones, so nothing announced is left pending.
        synchronized (lock) {
            pendingFrames = 0;
        }
        if (frame != null) {
            // The offer runs outside the lock, so a slow processor does not hold it.
            processor.offer(frame);
        }
    }
}
