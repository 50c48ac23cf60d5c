package n3;

// Store config: b is the most events one load returns.
public final class a_2 {
    public final int b;

    public a_2(int b) {
        this.b = b;
    }
}
