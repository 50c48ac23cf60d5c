package r2;

import android.graphics.Rect;

import java.util.List;

// Window layout: bounds of the display features (folds, hinges, cutouts).
public final class j_2 {
    public final List<Rect> a;

    public j_2(List<Rect> a) {
        this.a = a;
    }
}
