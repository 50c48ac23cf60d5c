package helpers;

import java.util.concurrent.Executor;

public final class DirectExecutor {
    public static Executor get() {
        return v4.DefaultExecutors.SHARED;
    }
}
