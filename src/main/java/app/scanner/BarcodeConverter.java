/*
 * Turns an ML Kit barcode into a plain map for the Dart side, with the raw value, the format code
 * and the corner points.
 */
package app.scanner;

import android.graphics.Point;

import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.ArrayList;
import java.util.Map;

import base.KeyValue;
import collections.Maps;

public final class BarcodeConverter {
    public static Map convert(Barcode barcode) {
        ArrayList corners = new ArrayList();
        for (Point point : barcode.getCornerPoints()) {
            // Each corner becomes a map of doubles: the point (12, 40) gives {x: 12.0, y: 40.0}.
            corners.add(Map.of("x", (double) point.x, "y", (double) point.y));
        }
        return Maps.fromEntries(new KeyValue[]{new KeyValue("rawValue", barcode.getRawValue()), new KeyValue("format", barcode.getFormat()), new KeyValue("corners", corners)});
    }
}
