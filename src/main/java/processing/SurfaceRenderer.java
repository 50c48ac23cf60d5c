/*
 * Wires an output surface to a renderer: construction replaces the surface's transformation
 * listener with one tied to this renderer and request.
 */
package processing;

// Renders a surface request fed by an output: each transformation of the output picks the
// pipeline's input format (MultiTask.onTransformationUpdate).
public final class SurfaceRenderer {
    public final GlRenderer renderer;

    public SurfaceRenderer(GlRenderer renderer, OutputSurface input, camera.SurfaceRequest request) {
        this.renderer = renderer;
        // The assignment overwrites any listener the input already had.
        input.transformationListener = new app.scanner.MultiTask(this, request, 0)::onTransformationUpdate;
    }
}
