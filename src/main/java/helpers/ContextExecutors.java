/*
 * Returns the context's executor, which runs tasks on the main thread.
 */
package helpers;

import java.util.concurrent.Executor;

public final class ContextExecutors {
    public static Executor getMainExecutor(android.content.Context context) {
        return context.getMainExecutor();
    }
}
