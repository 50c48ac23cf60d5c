/*
 * Pairs the control handle of a camera bound to a lifecycle with that camera's information, both
 * fixed at construction.
 */
package lifecycle;

public final class BoundCamera {
    public final camerainternal.ControlHandle control;
    public final camerainternal.CameraInfo info;

    public BoundCamera(camerainternal.ControlHandle control, camerainternal.CameraInfo info) {
        this.control = control;
        this.info = info;
    }

    public camerainternal.ControlHandle getControl() {
        return control;
    }

    public camerainternal.CameraInfo getCameraInfo() {
        return info;
    }
}
