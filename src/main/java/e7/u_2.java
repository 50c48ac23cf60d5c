package e7;

import android.graphics.Rect;

import java.util.ArrayList;

// The Flutter view: b holds the bounds of the display features sent with its viewport metrics.
public final class u_2 {
    public final ArrayList<Rect> b = new ArrayList<>();

    public void setWindowInfoListenerDisplayFeatures(r2.j_2 info) {
        b.clear();
        b.addAll(info.a);
    }
}
