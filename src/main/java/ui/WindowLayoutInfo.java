/*
 * Keeps the list it is given as is, so later changes by the creator show through.
 */
package ui;

import android.graphics.Rect;

import java.util.List;

// Window layout: bounds of the display features (folds, hinges, cutouts).
public final class WindowLayoutInfo {
    public final List<Rect> displayFeatures;

    public WindowLayoutInfo(List<Rect> displayFeatures) {
        this.displayFeatures = displayFeatures;
    }
}
