/*
 * The outcome passed to a surface's done callback: a result code and the surface used.
 */
package camera;

public final class SurfaceResult {
    public final int resultCode;
    public final android.view.Surface surface;

    public SurfaceResult(int resultCode, android.view.Surface surface) {
        this.resultCode = resultCode;
        this.surface = surface;
    }
}
