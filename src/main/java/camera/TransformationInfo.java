package camera;

// Transformation of a surface: rotation b in degrees; d when the camera's transform applies.
public final class TransformationInfo {
    public final int b;
    public final boolean d;

    public TransformationInfo(int b, boolean d) {
        this.b = b;
        this.d = d;
    }
}
