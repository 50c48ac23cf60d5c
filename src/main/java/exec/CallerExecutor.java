/*
 * Runs each task synchronously inside execute, so any exception the task throws reaches the
 * caller.
 */
package exec;

import java.util.concurrent.Executor;

// Runs each task on the thread that hands it over.
public final class CallerExecutor implements Executor {
    @Override
    public void execute(Runnable runnable) {
        runnable.run();
    }
}
