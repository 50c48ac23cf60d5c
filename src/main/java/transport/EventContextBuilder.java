/*
 * Callers fill the mutable fields; build() copies their current values, nulls included, into a new
 * EventContext.
 */
package transport;

// Builds a transport context: backend name, extras, priority.
public final class EventContextBuilder {
    public String name;
    public String extras;
    public Priority priority;

    public void setBackendName(String name) {
        this.name = name;
    }

    public EventContext build() {
        return new EventContext(name, extras, priority);
    }
}
