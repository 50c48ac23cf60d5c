package processing;

// Renders a surface request fed by an output: each transformation of the output picks the
// pipeline's input format (MultiTask.a).
public final class SurfaceRenderer {
    public final processing.GlRenderer a;

    public SurfaceRenderer(processing.GlRenderer a, processing.OutputSurface input, camera.SurfaceRequest request) {
        this.a = a;
        input.e = new app.scanner.MultiTask(this, request, 0)::a;
    }
}
