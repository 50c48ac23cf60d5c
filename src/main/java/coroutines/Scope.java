/*
 * Wraps a dispatcher so that launched blocks run on it; scopes are created through of().
 */
package coroutines;

// A coroutine scope over a dispatcher.
public final class Scope {
    public final Dispatcher dispatcher;

    Scope(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public static Scope of(Dispatcher dispatcher) {
        return new Scope(dispatcher);
    }

    public static void launch(Scope scope, Object context, Object start, Runnable block, int flags) {
        // Only block and the scope's dispatcher are used. context, start and flags have no effect,
        // and the block runs whenever the dispatcher executes it.
        scope.dispatcher.execute(block);
    }
}
