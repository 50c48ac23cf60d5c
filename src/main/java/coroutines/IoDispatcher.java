/*
 * Sends blocking work to the common ForkJoinPool, so it shares threads with every other user of
 * that pool.
 */
package coroutines;

// The dispatcher for blocking work.
public final class IoDispatcher {
    public static final Dispatcher INSTANCE = java.util.concurrent.ForkJoinPool.commonPool()::execute;
}
