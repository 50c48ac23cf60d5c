package helpers;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class TaskHelpers {
    public static v4.TaskResult callOn(Executor executor, Callable callable) {
        v4.TaskResult task = new v4.TaskResult();
        executor.execute(() -> {
            Object value;
            try {
                value = callable.call();
            } catch (Exception e) {
                task.setException(e);
                return;
            }
            task.setResult(value);
        });
        return task;
    }

    public static v4.TaskResult completed(Object value) {
        v4.TaskResult task = new v4.TaskResult();
        task.setResult(value);
        return task;
    }
}
