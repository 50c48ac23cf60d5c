package z8;

public final class h0_2 {
    public static final g9.f_2 a = g9.e_2.Z;
}
