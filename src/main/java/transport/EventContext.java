package transport;

// A transport context: backend name a, extras b, priority c.
public class EventContext {
    public final String a;
    public final String b;
    public final transport.Priority c;

    public EventContext(String a, String b, transport.Priority c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public static EventContextBuilder a() {
        return new EventContextBuilder();
    }
}
