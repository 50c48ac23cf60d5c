package t0;

// One rotation update of an output; a target of -1 keeps its target rotation.
public final class i_2 implements Runnable {
    public final k_2 a;
    public final int b;
    public final int c;

    public i_2(k_2 a, int b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        a.a(b, c);
    }
}
