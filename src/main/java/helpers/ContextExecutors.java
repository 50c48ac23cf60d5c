package helpers;

import java.util.concurrent.Executor;

public final class ContextExecutors {
    public static Executor b(android.content.Context context) {
        return context.getMainExecutor();
    }
}
