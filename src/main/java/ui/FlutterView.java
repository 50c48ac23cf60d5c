/*
 * Replaces its display-feature list wholesale with each window layout it receives, discarding
 * earlier bounds.
 */
package ui;

import android.graphics.Rect;

import java.util.ArrayList;

// The Flutter view: the bounds of the display features sent with its viewport metrics.
public final class FlutterView {
    public final ArrayList<Rect> displayFeatures = new ArrayList<>();

    public void setWindowInfoListenerDisplayFeatures(WindowLayoutInfo info) {
        displayFeatures.clear();
        displayFeatures.addAll(info.displayFeatures);
    }
}
