/*
 * Starts work blocks on threads and cancels scopes backed by an ExecutorService.
 */
package coroutines;

import java.util.concurrent.ExecutorService;

public final class Launcher {
    // Each launch runs on a thread of its own.
    public static void launch(work.WorkBlock block) {
        // WorkBlock must be a Runnable. The thread is not kept, so the block cannot be joined or
        // stopped from here.
        new Thread(block).start();
    }

    // Cancelling a scope interrupts its running work and drops what has not started.
    public static void cancel(ExecutorService scope) {
        // The list of unstarted tasks that shutdownNow returns is thrown away, and a running task
        // stops only if it reacts to interruption.
        scope.shutdownNow();
    }
}
