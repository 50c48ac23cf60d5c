/*
 * Takes the barcodes found in one analysis frame and turns them into a delivered result or a
 * released frame. In NO_DUPLICATES mode it first compares the frame's distinct raw values with
 * scanner.lastScanned. It then keeps only barcodes inside the optional scan window and converts
 * them. The converted list goes either to a ResultDeliveryTask launched on the IO dispatcher or
 * straight to barcodeCallback.sendBarcodeImage. Each path through invoke that returns without
 * launching the task calls Scanner.releaseFrame with the same processing flag, callback box and
 * image. Exceptions inside the try release the frame and report a message to errorCallback.
 */
package app.scanner;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import camera.AnalysisImage;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import options.DetectionSpeed;

public final class BarcodeProcessor implements kotlin.jvm.functions.Function1 {
    public final Scanner scanner;
    public final AnalysisImage imageProxy;
    public final InputImage inputImage;
    /**
     * Flag shared with the Scanner; it is handed to releaseFrame on every exit path and to the
     * async delivery task.
     */
    public final AtomicBoolean processing;
    /**
     * Box passed along with the processing flag to releaseFrame and to ResultDeliveryTask.
     */
    public final refs.Box callback;

    public BarcodeProcessor(Scanner scanner, AnalysisImage imageProxy, InputImage inputImage, AtomicBoolean processing, refs.Box callback) {
        this.scanner = scanner;
        this.imageProxy = imageProxy;
        this.inputImage = inputImage;
        this.processing = processing;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        List<Barcode> list = (List) obj;
        Scanner scanner = this.scanner;
        try {
            // In any other detection speed the duplicate check is skipped and every frame goes
            // straight to window filtering.
            if (scanner.detectionSpeed == DetectionSpeed.NO_DUPLICATES) {
                // A null list throws NullPointerException here, which the catch below turns into a
                // released frame plus an error report.
                list.getClass();
                ArrayList rawValues = new ArrayList();
                for (Barcode barcode : list) {
                    String rawValue = barcode.getRawValue();
                    if (rawValue != null) {
                        rawValues.add(rawValue);
                    }
                }
                // Only non-null raw values take part in duplicate detection, de-duplicated through
                // CollectionsKt.distinct.
                List distinctValues = kotlin.collections.CollectionsKt.distinct(rawValues);
                // A frame whose values equal the last delivered ones is dropped without calling
                // sendBarcodeImage.
                if (distinctValues.equals(scanner.lastScanned)) {
                    Scanner.releaseFrame(this.processing, this.callback, this.imageProxy);
                    return kotlin.Unit.INSTANCE;
                }
                // An empty result never overwrites lastScanned, so an empty frame does not reset
                // the memory: frames [A], [], [A] drop the third, because lastScanned is still
                // [A].
                if (!distinctValues.isEmpty()) {
                    scanner.lastScanned = distinctValues;
                }
            }
            ArrayList results = new ArrayList();
            for (Barcode barcode : list) {
                // The window is read once per barcode; a null window means no filtering and every
                // barcode is converted.
                List scanWindow = scanner.scanWindow;
                if (scanWindow == null) {
                    barcode.getClass();
                    results.add(BarcodeConverter.convert(barcode));
                    continue;
                }
                barcode.getClass();
                if (Scanner.isInScanWindow(scanWindow, barcode, this.imageProxy)) {
                    results.add(BarcodeConverter.convert(barcode));
                }
            }
            // Nothing converted, or nothing inside the window, means no callback at all; the frame
            // is just released.
            if (results.isEmpty()) {
                Scanner.releaseFrame(this.processing, this.callback, this.imageProxy);
                return kotlin.Unit.INSTANCE;
            }
            lifecycle.BoundCamera camera = scanner.camera;
            camerainternal.CameraInfo cameraInfo;
            int rotation;
            // Without a bound camera or camera info the rotation counts as 0, so width and height
            // are passed unswapped.
            if (camera != null && (cameraInfo = camera.getCameraInfo()) != null) {
                rotation = ((camerainternal.SensorInfo) cameraInfo).getSensorRotationDegrees();
            } else {
                rotation = 0;
            }
            // Width and height are swapped when the sensor is rotated by 90 or 270 degrees.
            boolean unrotated = rotation % 180 == 0;
            // The async task receives the converted list, the callback box, the image and the
            // processing flag; the rotated size computed above is not passed to it.
            if (scanner.asyncDelivery) {
                coroutines.Scope.launch(coroutines.Scope.of(coroutines.IoDispatcher.INSTANCE), null, null, new ResultDeliveryTask(this.callback, this.imageProxy, scanner, results, this.processing, null), 3);
            } else {
                try {
                    // Example: a 640x480 input with a sensor rotation of 90 degrees is reported as
                    // width 480 and height 640.
                    scanner.barcodeCallback.sendBarcodeImage(results, null, unrotated ? inputImage.getWidth() : inputImage.getHeight(), unrotated ? inputImage.getHeight() : inputImage.getWidth());
                } finally {
                    Scanner.releaseFrame(this.processing, this.callback, this.imageProxy);
                }
            }
        } catch (Exception exc) {
            Scanner.releaseFrame(this.processing, this.callback, this.imageProxy);
            String localizedMessage = exc.getLocalizedMessage();
            // The localized message is used when present, otherwise exc.toString().
            scanner.errorCallback.onError(localizedMessage == null ? exc.toString() : localizedMessage);
        }
        return kotlin.Unit.INSTANCE;
    }
}
