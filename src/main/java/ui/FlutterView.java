package ui;

import android.graphics.Rect;

import java.util.ArrayList;

// The Flutter view: b holds the bounds of the display features sent with its viewport metrics.
public final class FlutterView {
    public final ArrayList<Rect> b = new ArrayList<>();

    public void setWindowInfoListenerDisplayFeatures(ui.WindowLayoutInfo info) {
        b.clear();
        b.addAll(info.a);
    }
}
