package h8;

// Key of a coroutine context element.
public interface f_2 {
}
