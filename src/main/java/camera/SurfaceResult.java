package camera;

public final class SurfaceResult {
    public final int a;
    public final android.view.Surface b;

    public SurfaceResult(int a, android.view.Surface b) {
        this.a = a;
        this.b = b;
    }
}
