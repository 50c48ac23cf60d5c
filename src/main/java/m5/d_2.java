package m5;

import java.util.concurrent.Executor;

// A component built from the app and two executors resolved by their qualified keys.
public final class d_2 {
    public final c5.g_2 app;
    public final Executor first;
    public final Executor second;

    public d_2(c5.g_2 app, Executor first, Executor second) {
        this.app = app;
        this.first = first;
        this.second = second;
    }
}
