/*
 * One class serves two separate uses: built from components, it resolves each key to a single
 * cached instance; built from an event, it copies the event's metadata, collects additions and
 * builds a new event. The fields of the other use stay empty or null, so addMetadata on a
 * container throws NullPointerException.
 */
package components;

/**
 * Two roles: the component container (a, c, f resolve what is registered in it) and the event
 * builder (h adds metadata, j builds the event).
 */
public final class Assembler implements DependencyContainer {
    // Container role: components by key, made once on first use.
    private final java.util.HashMap<Object, Object> parts = new java.util.HashMap<>();
    /**
     * Instances already made, under the same keys as parts.
     */
    private final java.util.HashMap<Object, Object> made = new java.util.HashMap<>();

    public Assembler(Component... components) {
        for (Component component : components) {
            // A later component with an equal key replaces the earlier one.
            parts.put(component.key, component);
        }
    }

    public Object get(Class type) {
        // The key is (null, type), so only components registered without a qualifier match.
        return get(new Qualified(null, type));
    }

    public synchronized Object get(Qualified key) {
        Object instance = made.get(key);
        // Unknown keys give null, and a factory that returned null runs again on the next get,
        // since null counts as not yet made.
        if (instance == null && parts.containsKey(key)) {
            // The factory runs while this container's lock is held; Java locks are re-entrant, so
            // a nested get from the same thread does not block.
            instance = ((Component) parts.get(key)).factory.create(this);
            made.put(key, instance);
        }
        return instance;
    }

    // Resolves the type only when the source is asked.
    public provision.InstanceSource getProvider(Class type) {
        // Every request resolves again, but after the first one it returns the cached instance.
        return request -> get(type);
    }

    // Event builder role: the event's metadata plus what h adds; j builds the new event.
    private transport.Event event;
    private java.util.HashMap<String, String> metadata;

    public Assembler(transport.Event event) {
        this.event = event;
        // The metadata is copied, so additions never change the source event.
        this.metadata = new java.util.HashMap<>(event.metadata);
    }

    public void addMetadata(String name, String value) {
        metadata.put(name, value);
    }

    public transport.Event build() {
        // The new event shares its name and payload with the old one.
        return new transport.Event(event.name, event.payload, metadata);
    }
}
