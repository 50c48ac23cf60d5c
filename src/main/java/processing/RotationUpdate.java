package processing;

// One rotation update of an output; a target of -1 keeps its target rotation.
public final class RotationUpdate implements Runnable {
    public final processing.OutputSurface a;
    public final int b;
    public final int c;

    public RotationUpdate(processing.OutputSurface a, int b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        a.a(b, c);
    }
}
