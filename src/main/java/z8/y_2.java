package z8;

// A coroutine scope over dispatcher a.
public final class y_2 {
    public final g9.f_2 a;

    y_2(g9.f_2 a) {
        this.a = a;
    }

    public static y_2 b(g9.f_2 dispatcher) {
        return new y_2(dispatcher);
    }

    public static void q(y_2 scope, Object context, Object start, Runnable block, int flags) {
        scope.a.execute(block);
    }
}
