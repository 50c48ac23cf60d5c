package v0;

// An output's configuration: its own rotation f, mirrored when g is set.
public final class b_2 {
    public final int f;
    public final boolean g;

    public b_2(int f, boolean g) {
        this.f = f;
        this.g = g;
    }
}
