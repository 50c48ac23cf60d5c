/*
 * Keeps one running task per key: the first request starts it, later requests for that key get the
 * same task, and its continuation removes the key when it ends.
 */
package tasks;

import java.util.concurrent.Executor;

// Shares one task among requests for the same key until it ends.
public final class RequestDeduplicator {
    public final Executor executor;
    public final collections.ArrayMap requests = new collections.ArrayMap();

    public RequestDeduplicator(Executor executor) {
        this.executor = executor;
    }

    /**
     * synchronized, so two callers can't both miss the key and start duplicate work.
     */
    public synchronized TaskResult getOrStartRequest(String key, kotlin.jvm.functions.Function0 start) {
        TaskResult task = (TaskResult) requests.get(key);
        if (task == null) {
            // Callers receive the continuation's task, not the one start returned.
            task = ((TaskResult) start.invoke()).continueWithTask(executor, new app.scanner.MultiTask(this, key, 0));
            // A task that ended at once has already removed its key.
            if (!task.isComplete()) {
                requests.put(key, task);
            }
        }
        return task;
    }
}
