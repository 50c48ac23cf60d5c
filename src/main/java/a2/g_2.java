package a2;

// Builds a transport context: backend name (H), extras Z, priority a0.
public final class g_2 {
    public String name;
    public String Z;
    public d3.e_2 a0;

    public void H(String name) {
        this.name = name;
    }

    public g3.j_2 k() {
        return new g3.j_2(name, Z, a0);
    }
}
