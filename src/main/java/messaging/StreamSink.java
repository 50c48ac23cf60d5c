/*
 * Accepts each event sent down a stream.
 */
package messaging;

public interface StreamSink {
    void send(Object event);
}
