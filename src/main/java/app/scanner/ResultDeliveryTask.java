/*
 * Encodes one analysed camera frame as a JPEG and sends it, with the detected barcodes and its
 * size, to the scanner's listener. The finally block releases the frame even when conversion,
 * compression or sending throws, and releaseFrame's flag keeps a second release from closing it
 * again.
 */
package app.scanner;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ResultDeliveryTask implements Runnable {
    public final refs.Box bitmap;
    public final camera.AnalysisImage frame;
    public final Scanner scanner;
    public final ArrayList results;
    public final AtomicBoolean finished;

    public ResultDeliveryTask(refs.Box bitmap, camera.AnalysisImage frame, Scanner scanner, ArrayList results, AtomicBoolean finished, Object continuation) {
        this.bitmap = bitmap;
        this.frame = frame;
        this.scanner = scanner;
        this.results = results;
        this.finished = finished;
    }

    public void run() {
        try {
            Bitmap image = helpers.ImageBitmaps.toBitmap(frame);
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            // The JPEG is written at quality 90 of 100 into an in-memory buffer.
            image.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
            scanner.barcodeCallback.sendBarcodeImage(results, bytes.toByteArray(), image.getWidth(), image.getHeight());
            // Only the bitmap converted here is recycled; the boxed bitmap passed in is recycled
            // by releaseFrame.
            image.recycle();
        } finally {
            Scanner.releaseFrame(finished, bitmap, frame);
        }
    }
}
