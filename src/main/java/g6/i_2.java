package g6;

import java.util.concurrent.Executor;

// Shares one task among requests for the same key until it ends.
public final class i_2 {
    public final Executor a;
    public final a1.f_2 b = new a1.f_2();

    public i_2(Executor a) {
        this.a = a;
    }

    public synchronized v4.TaskResult a(String key, kotlin.jvm.functions.Function0 start) {
        v4.TaskResult task = (v4.TaskResult) b.get(key);
        if (task == null) {
            task = ((v4.TaskResult) start.invoke()).continueWithTask(a, new app.scanner.MultiTask(this, key, 0));
            // A task that ended at once has already removed its key.
            if (!task.isComplete()) {
                b.put(key, task);
            }
        }
        return task;
    }
}
