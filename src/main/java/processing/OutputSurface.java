/*
 * Tracks an output's rotation and target rotation; updateRotation applies a change and notifies
 * the listener only when a value actually changed.
 */
package processing;

import java.util.function.Consumer;

// An output surface: rotation, target rotation, whether the camera's transform applies; a listener
// hears each change of its transformation.
public final class OutputSurface {
    public int rotation;
    public int targetRotation;
    public final boolean hasCameraTransform;
    /**
     * Null until assigned (SurfaceRenderer sets it); while null, changes are applied silently.
     */
    public Consumer<camera.TransformationInfo> transformationListener;

    public OutputSurface(int rotation, boolean hasCameraTransform) {
        this.rotation = rotation;
        this.hasCameraTransform = hasCameraTransform;
    }

    public void updateRotation(int rotation, int target) {
        // A target of -1 never counts as a change; for example, rotation 90 to 90 with target -1
        // is no change, while 90 to 180 is.
        boolean changed = this.rotation != rotation || target != -1 && targetRotation != target;
        this.rotation = rotation;
        if (target != -1) {
            targetRotation = target;
        }
        if (changed && transformationListener != null) {
            // The info carries the new rotation and the camera flag, not the target rotation.
            transformationListener.accept(new camera.TransformationInfo(this.rotation, hasCameraTransform));
        }
    }
}
