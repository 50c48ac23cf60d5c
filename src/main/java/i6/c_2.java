package i6;

// An observed value: a names it.
public final class c_2 implements j0.g1_2 {
    public final String a;

    public c_2(String a) {
        this.a = a;
    }
}
