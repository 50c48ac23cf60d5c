/*
 * Holds the read timeout and the JSON encoder settings used when batches are posted.
 */
package cct;

// The HTTP backend that CallbackRouter.send posts batches with.
public final class CctBackend {
    public final int readTimeout;
    public final bridge.EncoderHolder encoderHolder;

    public CctBackend(int readTimeout, bridge.EncoderHolder encoderHolder) {
        this.readTimeout = readTimeout;
        this.encoderHolder = encoderHolder;
    }
}
