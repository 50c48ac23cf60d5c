/*
 * Forwards token changes to the stream sink it was given.
 */
package listeners;

// Hears of each new App Check token through its sink.
public final class TokenListener {
    public final messaging.StreamSink sink;

    public TokenListener(messaging.StreamSink sink) {
        this.sink = sink;
    }
}
