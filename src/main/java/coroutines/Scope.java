package coroutines;

// A coroutine scope over dispatcher a.
public final class Scope {
    public final coroutines.Dispatcher a;

    Scope(coroutines.Dispatcher a) {
        this.a = a;
    }

    public static coroutines.Scope b(coroutines.Dispatcher dispatcher) {
        return new Scope(dispatcher);
    }

    public static void q(coroutines.Scope scope, Object context, Object start, Runnable block, int flags) {
        scope.a.execute(block);
    }
}
