package d0;

// A camera state (a is its code), as observers receive it.
public final class s1_2 implements j0.g1_2 {
    public final int a;

    public s1_2(int a) {
        this.a = a;
    }
}
