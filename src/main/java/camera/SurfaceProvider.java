package camera;

// Provides a surface for each surface request.
public interface SurfaceProvider {
    void c(camera.SurfaceRequest request);
}
