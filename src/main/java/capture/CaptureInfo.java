/*
 * Supplies a frame's rotation to analysis and keeps the capture's 3A states for any reader that
 * needs them.
 */
package capture;

// Frame info of a camera capture: its rotation and the 3A metadata of the capture.
public final class CaptureInfo implements camera.FrameInfo {
    public final int rotation;
    public final camerainternal.CaptureMetadata metadata;

    public CaptureInfo(int rotation, camerainternal.CaptureMetadata metadata) {
        this.rotation = rotation;
        this.metadata = metadata;
    }

    @Override
    public int getRotationDegrees() {
        return rotation;
    }
}
