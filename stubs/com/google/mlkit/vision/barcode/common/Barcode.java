// Stands in for ML Kit's Barcode: one code that ZXing found.
package com.google.mlkit.vision.barcode.common;

import android.graphics.Point;
import android.graphics.Rect;

public final class Barcode {
    // ML Kit's number per ZXing BarcodeFormat.
    public static final int[] FORMATS = {4096, 8, 2, 4, 1, 16, 64, 32, 128, -1, 2048, 256, -1, -1, 512, 1024, -1};
    public final String rawValue;
    public final int format;
    public final Point[] corners;

    public Barcode(String rawValue, int format, Point[] corners) {
        this.rawValue = rawValue;
        this.format = format;
        this.corners = corners;
    }

    public String getRawValue() { return rawValue; }

    public int getFormat() { return format; }

    public Point[] getCornerPoints() { return corners; }

    /**
     * Computed from corners; null or empty corners throw here, where ML Kit returns null.
     */
    public Rect getBoundingBox() {
        Rect box = new Rect(corners[0].x, corners[0].y, corners[0].x, corners[0].y);
        for (Point p : corners) {
            box.union(p.x, p.y);
        }
        return box;
    }
}
