/*
 * Holds the scanner's state for a camera session: the result and error callbacks, the texture
 * surface, the ML Kit client and the options that the start call fills in. Its static helpers
 * release a frame and test whether a barcode lies inside the scan window.
 */
package app.scanner;

import android.graphics.Rect;
import android.media.Image;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import camera.AnalysisImage;
import io.flutter.view.TextureRegistry.SurfaceProducer;

public final class Scanner {
    public final android.content.Context context;
    public final base.BarcodeImageListener barcodeCallback;
    public final ErrorCallback errorCallback;
    public SurfaceProducer surfaceProducer;
    public com.google.mlkit.vision.barcode.BarcodeScanner barcodeScanner;
    /**
     * By default builds an ML Kit input image from the media image and its rotation; the field is
     * public and non-final, so it can be replaced.
     */
    public ImageConverter imageConverter = com.google.mlkit.vision.common.InputImage::fromMediaImage;
    public lifecycle.BoundCamera camera;
    public options.DetectionSpeed detectionSpeed;
    public long throttleDelay;
    public boolean invertImage, asyncDelivery;
    public List scanWindow, lastScanned;
    public boolean pending;

    public interface ImageConverter {
        Object convert(Image image, int rotation);
    }

    public Scanner(android.content.Context context, base.BarcodeImageListener barcodeCallback, ErrorCallback errorCallback, SurfaceProducer surfaceProducer) {
        this.context = context;
        this.barcodeCallback = barcodeCallback;
        this.errorCallback = errorCallback;
        this.surfaceProducer = surfaceProducer;
    }

    // Only the first call for a frame releases it.
    public static void releaseFrame(AtomicBoolean finished, refs.Box bitmap, AnalysisImage frame) {
        // The frame is closed before the boxed bitmap is recycled; a null box value means no
        // bitmap was made.
        if (finished.compareAndSet(false, true)) {
            frame.close();
            if (bitmap.value != null) {
                ((android.graphics.Bitmap) bitmap.value).recycle();
            }
        }
    }

    // The window holds left, top, right, bottom as fractions of the frame.
    public static boolean isInScanWindow(List window, com.google.mlkit.vision.barcode.common.Barcode barcode, AnalysisImage frame) {
        Rect box = barcode.getBoundingBox();
        // The box is compared with the raw image size, with no rotation applied.
        Image image = frame.source.getImage();
        // Each fraction is scaled by the image size: the window [0.1, 0.2, 0.9, 0.8] on a 1000x500
        // image needs left >= 100, top >= 100, right <= 900 and bottom <= 400, and a box touching
        // an edge still passes.
        return box.left >= edge(window, 0) * image.getWidth() && box.top >= edge(window, 1) * image.getHeight()
                && box.right <= edge(window, 2) * image.getWidth() && box.bottom <= edge(window, 3) * image.getHeight();
    }

    static float edge(List window, int i) {
        // Any Number works, so Dart doubles and ints both read as float; a window with fewer than
        // four entries throws IndexOutOfBoundsException.
        return ((Number) window.get(i)).floatValue();
    }
}
