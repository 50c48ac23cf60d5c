package h8;

// Coroutine context element; on its own it is a context holding just itself.
public interface e_2 {
    f_2 getKey();

    default e_2 w(f_2 key) {
        return getKey() == key ? this : null;
    }
}
