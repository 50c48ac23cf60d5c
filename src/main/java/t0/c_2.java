package t0;

// Renders a surface request fed by an output: each transformation of the output picks the
// pipeline's input format (MultiTask.a).
public final class c_2 {
    public final d_2 a;

    public c_2(d_2 a, k_2 input, d0.a2_2 request) {
        this.a = a;
        input.e = new app.scanner.MultiTask(this, request, 0)::a;
    }
}
