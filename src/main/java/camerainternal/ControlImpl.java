/*
 * Keeps the requested zoom ratio and torch flag in plain fields.
 */
package camerainternal;

public final class ControlImpl implements ControlHandle {
    public final Torch torch = new Torch();
    public float zoomRatio = 1f;

    public void setZoomRatio(float ratio) {
        zoomRatio = ratio;
    }

    public static final class Torch {
        public boolean on;

        public future.ListenableResult enableTorch(boolean enabled) {
            on = enabled;
            // The flag is already set when the completed result is returned.
            return immediate.ImmediateResults.EMPTY;
        }
    }
}
