package coroutines;

public final class Dispatchers {
    public static final Dispatcher IO = IoDispatcher.INSTANCE;
}
