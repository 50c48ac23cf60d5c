package n3;

// A stored event: row id a, transport context b, event c.
public final class b_2 {
    public final long a;
    public final g3.j_2 b;
    public final g3.i_2 c;

    public b_2(long a, g3.j_2 b, g3.i_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
