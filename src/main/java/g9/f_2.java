package g9;

// A coroutine dispatcher: where launched blocks run.
public interface f_2 extends java.util.concurrent.Executor {
}
