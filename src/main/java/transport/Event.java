/*
 * Event record whose fields are fixed references; toBuilder wraps this event in a new
 * components.Assembler.
 */
package transport;

import java.util.Map;

// An event: transport name, payload and metadata (name to value).
public final class Event {
    public final String name;
    /**
     * The payload array is stored as given, not copied.
     */
    public final byte[] payload;
    public final Map<String, String> metadata;

    public Event(String name, byte[] payload, Map<String, String> metadata) {
        this.name = name;
        this.payload = payload;
        this.metadata = metadata;
    }

    public components.Assembler toBuilder() {
        return new components.Assembler(this);
    }
}
