package d8;

// The one value of a function that returns nothing.
public final class n_2 {
    public static final n_2 a = new n_2();
}
