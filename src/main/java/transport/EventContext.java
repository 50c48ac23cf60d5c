/*
 * Plain context value; Container.schedule puts its backend name, priority ordinal and extras into
 * the alarm URI.
 */
package transport;

// A transport context: backend name, extras, priority.
public class EventContext {
    public final String backendName;
    public final String extras;
    public final Priority priority;

    public EventContext(String backendName, String extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    /**
     * Returns an empty builder; fields left unset stay null.
     */
    public static EventContextBuilder builder() {
        return new EventContextBuilder();
    }
}
