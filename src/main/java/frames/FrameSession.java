/*
 * Ties a camera's image reader to the processor it feeds, so both can be shut down together.
 */
package frames;

// A camera's frame stream: its reader feeding a processor. Released by MultiTaskRunnable 6.
public final class FrameSession {
    public final camerainternal.ImageReaderProxy reader;
    public final FrameProcessor processor;

    public FrameSession(camerainternal.ImageReaderProxy reader, FrameProcessor processor) {
        this.reader = reader;
        this.processor = processor;
    }

    // Closes the reader and the frame still waiting, if any.
    public void release() {
        reader.close();
        // The frame still waiting is closed under the processor's lock, so this cannot interleave
        // with an offer that is swapping queued.
        synchronized (processor.lock) {
            if (processor.queued != null) {
                processor.queued.close();
                // Clearing queued keeps a later offer from closing the same frame a second time.
                processor.queued = null;
            }
        }
    }
}
