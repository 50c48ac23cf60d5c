/*
 * Turns scan output into answers on a relay: barcodes become a map named "barcode" and errors
 * become Exceptions, both posted through MainThreadResultPoster.
 */
package scanner;

import java.util.ArrayList;
import java.util.List;

import app.scanner.MainThreadResultPoster;

public final class ResultHandler implements results.ResultSink {
    public final relay.Relay relay;

    public ResultHandler(relay.Relay relay) {
        this.relay = relay;
    }

    public void handle(Object barcodes) {
        ArrayList data = new ArrayList();
        // The argument must be a List of ML Kit Barcode objects; any other element type throws
        // ClassCastException.
        for (Object barcode : (List) barcodes) {
            data.add(app.scanner.BarcodeConverter.convert((com.google.mlkit.vision.barcode.common.Barcode) barcode));
        }
        // Map.of makes the payload unmodifiable and rejects null values.
        new MainThreadResultPoster(relay, 0).invoke(new results.ResultValue(java.util.Map.of("name", "barcode", "data", data)));
    }

    public void error(String message) {
        new MainThreadResultPoster(relay, 1).invoke(new Exception(message));
    }
}
