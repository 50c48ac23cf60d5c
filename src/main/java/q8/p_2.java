package q8;

// A function of two arguments.
public interface p_2 {
    Object f(Object obj, Object obj2);
}
