package coroutines;

public final class Dispatchers {
    public static final coroutines.Dispatcher a = coroutines.IoDispatcher.Z;
}
