/*
 * Immutable record that ties a stored event to its row id in the events table and to its transport
 * context.
 */
package persistence;

// A stored event: its row id, transport context and event.
public final class PersistedEvent {
    public final long id;
    public final transport.EventContext context;
    public final transport.Event event;

    public PersistedEvent(long id, transport.EventContext context, transport.Event event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}
