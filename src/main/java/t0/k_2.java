package t0;

import java.util.function.Consumer;

// An output surface: rotation b, target rotation c, d when the camera's transform applies; e hears
// each change of its transformation.
public final class k_2 {
    public int b;
    public int c;
    public final boolean d;
    public Consumer<d0.l_2> e;

    public k_2(int b, boolean d) {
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
            e.accept(new d0.l_2(b, d));
        }
    }
}
