/*
 * Wraps an insertion-ordered map of listeners supplied by its creator.
 */
package registry;

import structures.LinkedMap;

public final class ListenerRegistry {
    public final LinkedMap listeners;

    public ListenerRegistry(LinkedMap listeners) {
        this.listeners = listeners;
    }
}
