package app.scanner;

import android.view.Surface;

import java.util.Map;
import java.util.Set;

import m4.t9;

public final class ResultConsumer implements m1.a_2 {
    public final int kind;
    public final Object target;

    public ResultConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                Surface surface = (Surface) this.target;
                d0.k_2 result = (d0.k_2) obj;
                // The surface is released once the request reports its result. The result itself
                // is only null-checked.
                surface.release();
                result.getClass();
                return;
            }
            case 1:
                ((e7.u_2) this.target).setWindowInfoListenerDisplayFeatures((r2.j_2) obj);
                return;
            case 2:
                ((b9.x_2) this.target).n((r2.j_2) obj);
                return;
            default: {
                Map map = (Map) this.target;
                d0.l_2 transformation = (d0.l_2) obj;
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    // Rotation is taken relative to each output's f and negated when g is set.
                    // With b = 90 and f = 0 this gives 90, or -90 when g is set.
                    int rotation = transformation.b - ((v0.b_2) entry.getKey()).f;
                    if (((v0.b_2) entry.getKey()).g) {
                        rotation = -rotation;
                    }
                    int degrees = m0.f_2.i(rotation);
                    t0.k_2 output = (t0.k_2) entry.getValue();
                    output.getClass();
                    // One update is posted through t9.c for each output.
                    t9.c(new t0.i_2(output, degrees, -1));
                }
                return;
            }
        }
    }
}
