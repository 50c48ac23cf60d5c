// Stands in for ML Kit's barcode scanner: ZXing decodes, and a small code brings a zoom suggestion.
package com.google.mlkit.vision.barcode;

import android.graphics.Point;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.*;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.util.ArrayList;
import java.util.Map;


public final class BarcodeScanner {
    public final ZoomSuggestionOptions zoom;
    boolean closed;

    public BarcodeScanner(ZoomSuggestionOptions zoom) {
        this.zoom = zoom;
    }

    /**
     * The task is already complete when it is returned, where ML Kit's completes later from its
     * own thread.
     */
    public tasks.TaskResult process(InputImage image) {
        tasks.TaskResult task = new tasks.TaskResult();
        if (closed) {
            task.setException(new IllegalStateException("This detector is already closed!"));
            return task;
        }
        ArrayList<Barcode> found = new ArrayList<>();
        int w = image.width, h = image.height;
        try {
            for (Result r : new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(image.luminance, w, h, 0, 0, w, h, false))), Map.of(DecodeHintType.TRY_HARDER, true))) {
                ArrayList<Point> corners = new ArrayList<>();
                for (ResultPoint p : r.getResultPoints()) {
                    corners.add(new Point((int) p.getX(), (int) p.getY()));
                }
                found.add(new Barcode(r.getText(), Barcode.FORMATS[r.getBarcodeFormat().ordinal()], corners.toArray(new Point[0])));
            }
        } catch (NotFoundException e) {
            // None: the list stays empty.
        }
        // Zoom until the first code spans about half the width.
        float ratio = found.isEmpty() || zoom == null ? 0 : Math.min(zoom.maxRatio, w / 2f / (found.get(0).getBoundingBox().width() + 1));
        if (ratio > 1) {
            zoom.callback.setZoom(ratio);
        }
        task.setResult(found);
        return task;
    }

    public void close() {
        closed = true;
    }
}
