package p5;

// A component: the key it is registered under and the factory that makes it.
public final class b_2 {
    public final r_2 key;
    public final components.InstanceFactory f;

    public b_2(r_2 key, components.InstanceFactory f) {
        this.key = key;
        this.f = f;
    }
}
