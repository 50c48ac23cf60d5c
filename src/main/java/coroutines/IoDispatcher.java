package coroutines;

// The dispatcher for blocking work.
public final class IoDispatcher {
    public static final coroutines.Dispatcher Z = java.util.concurrent.ForkJoinPool.commonPool()::execute;
}
