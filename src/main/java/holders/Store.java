/*
 * Holds the parts of a keyed store as given at construction. No field is typed, so each user casts
 * them to what it stored.
 */
package holders;

// Items kept under a key: a queue of strings written to preferences, or a map of stream listeners.
public final class Store {
    public final Object prefs;
    public final Object key;
    public final Object separator;
    public final Object items;

    public Store(Object prefs, Object key, Object separator, Object items) {
        this.prefs = prefs;
        this.key = key;
        this.separator = separator;
        this.items = items;
    }
}
