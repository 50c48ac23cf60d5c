package coroutines;

// A coroutine dispatcher: where launched blocks run.
public interface Dispatcher extends java.util.concurrent.Executor {
}
