package persistence;

// A stored event: row id a, transport context b, event c.
public final class PersistedEvent {
    public final long a;
    public final transport.EventContext b;
    public final transport.Event c;

    public PersistedEvent(long a, transport.EventContext b, transport.Event c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
