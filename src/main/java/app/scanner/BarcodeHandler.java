/*
 * Wraps a stream sink so that each event is posted to the main looper and sent there, not on the
 * calling thread.
 */
package app.scanner;

import android.os.Handler;
import android.os.Looper;

import messaging.StreamSink;

// Events go to the Dart side from the main thread.
public final class BarcodeHandler {
    public final StreamSink events;

    public BarcodeHandler(StreamSink sink) {
        events = event -> new Handler(Looper.getMainLooper()).post(() -> sink.send(event));
    }
}
