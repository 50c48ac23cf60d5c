/*
 * An immutable pair; rotationDegrees is stored as given, with no range check, so it may lie
 * outside 0..359.
 */
package camera;

// Transformation of a surface: rotation in degrees, and whether the camera's transform applies.
public final class TransformationInfo {
    public final int rotationDegrees;
    public final boolean hasCameraTransform;

    public TransformationInfo(int rotationDegrees, boolean hasCameraTransform) {
        this.rotationDegrees = rotationDegrees;
        this.hasCameraTransform = hasCameraTransform;
    }
}
