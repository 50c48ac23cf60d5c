package transport;

// A transport context: backend name a, extras b, priority c. g3.j_2 is the same thing.
public class EventContext {
    public final String a;
    public final String b;
    public final d3.e_2 c;

    public EventContext(String a, String b, d3.e_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
