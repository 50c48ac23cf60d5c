package d9;

// Flow collector; b0 is the context it collects in.
public final class t_2 {
    public final h8.e_2 b0;

    public t_2(h8.e_2 b0) {
        this.b0 = b0;
    }
}
