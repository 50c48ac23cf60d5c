package tasks;

import java.util.concurrent.Executor;

// Shares one task among requests for the same key until it ends.
public final class RequestDeduplicator {
    public final Executor a;
    public final collections.ArrayMap b = new collections.ArrayMap();

    public RequestDeduplicator(Executor a) {
        this.a = a;
    }

    public synchronized tasks.TaskResult a(String key, kotlin.jvm.functions.Function0 start) {
        tasks.TaskResult task = (tasks.TaskResult) b.get(key);
        if (task == null) {
            task = ((tasks.TaskResult) start.invoke()).continueWithTask(a, new app.scanner.MultiTask(this, key, 0));
            // A task that ended at once has already removed its key.
            if (!task.isComplete()) {
                b.put(key, task);
            }
        }
        return task;
    }
}
