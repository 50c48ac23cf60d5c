/*
 * Lets a single element act as a whole context, so a lookup by key finds either the element itself
 * or nothing.
 */
package coroutines;

// Coroutine context element; on its own it is a context holding just itself.
public interface ContextElement {
    ContextKey getKey();

    default ContextElement get(ContextKey key) {
        // Keys are compared by identity, so only the exact instance getKey returns finds this
        // element.
        return getKey() == key ? this : null;
    }
}
