/*
 * Runs a task on the main thread, inline when the caller is already on it.
 */
package helpers;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    // Runs on the main thread: at once when already there, else posted to it.
    public static void run(Runnable runnable) {
        // Comparing loopers tells whether this is the main thread. Callers must not assume the
        // task has finished when run returns, because a posted task runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            // A new Handler is created for each post, and posting only queues the task.
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
