/*
 * Always returns the same shared executor, DefaultExecutors.SHARED.
 */
package helpers;

import java.util.concurrent.Executor;

public final class DirectExecutor {
    public static Executor get() {
        return tasks.DefaultExecutors.SHARED;
    }
}
