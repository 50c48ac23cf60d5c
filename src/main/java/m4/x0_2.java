package m4;

import java.util.concurrent.Executor;

public final class x0_2 {
    public static Executor b(android.content.Context context) {
        return context.getMainExecutor();
    }
}
