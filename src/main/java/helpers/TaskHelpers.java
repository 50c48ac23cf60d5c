/*
 * Wraps work in TaskResult objects: callOn runs a callable on an executor and completes the task
 * with its result or exception, and completed returns a task that is already set.
 */
package helpers;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class TaskHelpers {
    public static tasks.TaskResult callOn(Executor executor, Callable callable) {
        tasks.TaskResult task = new tasks.TaskResult();
        // The task is returned before the callable runs and is completed on the executor's thread.
        executor.execute(() -> {
            Object value;
            try {
                value = callable.call();
            } catch (Exception e) {
                task.setException(e);
                // Returning here keeps a failed task from also getting a result.
                return;
            }
            task.setResult(value);
        });
        return task;
    }

    public static tasks.TaskResult completed(Object value) {
        tasks.TaskResult task = new tasks.TaskResult();
        // The task is already complete when returned, with value as its result.
        task.setResult(value);
        return task;
    }
}
