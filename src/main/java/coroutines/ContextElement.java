package coroutines;

// Coroutine context element; on its own it is a context holding just itself.
public interface ContextElement {
    coroutines.ContextKey getKey();

    default coroutines.ContextElement w(coroutines.ContextKey key) {
        return getKey() == key ? this : null;
    }
}
