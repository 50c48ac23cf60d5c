/*
 * Receives the detected barcodes with the encoded frame bytes and the frame size.
 */
package base;

import java.util.ArrayList;

public interface BarcodeImageListener {
    void sendBarcodeImage(ArrayList barcodes, Object imageBytes, Integer width, Integer height);
}
