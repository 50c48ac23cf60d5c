/*
 * Forwards one barcode scan to the handler's event sink as a nested map: the event name "barcode",
 * the list of barcodes under "data", and an "image" map with the raw bytes, width and height.
 */
package app.scanner;

import java.util.ArrayList;

import base.BarcodeImageListener;
import base.KeyValue;
import collections.Maps;

public final class BarcodeImageSender implements BarcodeImageListener {
    public final BarcodeHandler delegate;

    public BarcodeImageSender(BarcodeHandler handler) {
        this.delegate = handler;
    }

    public final void sendBarcodeImage(ArrayList barcodes, Object imageBytes, Integer width, Integer height) {
        // Width and height become Double values. The cast fails with ClassCastException if
        // imageBytes is not a byte array, and a null width or height throws NullPointerException
        // at intValue.
        this.delegate.events.send(Maps.fromEntries(new KeyValue[]{new KeyValue("name", "barcode"), new KeyValue("data", barcodes), new KeyValue("image", Maps.fromEntries(new KeyValue[]{new KeyValue("bytes", (byte[]) imageBytes), new KeyValue("width", Double.valueOf(width.intValue())), new KeyValue("height", Double.valueOf(height.intValue()))}))}));
    }
}
