package z8;

// The job key.
public final class t_2 implements h8.f_2 {
    public static final t_2 Y = new t_2();
}
