package transport;

// Builds a transport context: backend name (H), extras Z, priority a0.
public final class EventContextBuilder {
    public String name;
    public String Z;
    public transport.Priority a0;

    public void H(String name) {
        this.name = name;
    }

    public transport.EventContext k() {
        return new transport.EventContext(name, Z, a0);
    }
}
