package d0;

// Transformation of a surface: rotation b in degrees; d when the camera's transform applies.
public final class l_2 {
    public final int b;
    public final boolean d;

    public l_2(int b, boolean d) {
        this.b = b;
        this.d = d;
    }
}
