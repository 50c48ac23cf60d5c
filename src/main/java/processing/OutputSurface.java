package processing;

import java.util.function.Consumer;

// An output surface: rotation b, target rotation c, d when the camera's transform applies; e hears
// each change of its transformation.
public final class OutputSurface {
    public int b;
    public int c;
    public final boolean d;
    public Consumer<camera.TransformationInfo> e;

    public OutputSurface(int b, boolean d) {
        this.b = b;
        this.d = d;
    }

    public void a(int rotation, int target) {
        boolean changed = b != rotation || target != -1 && c != target;
        b = rotation;
        if (target != -1) {
            c = target;
        }
        if (changed && e != null) {
            e.accept(new camera.TransformationInfo(b, d));
        }
    }
}
