package coroutines;

// Key of a coroutine context element.
public interface ContextKey {
}
