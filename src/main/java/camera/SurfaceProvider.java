/*
 * Implementations answer each request either by providing a surface or by refusing.
 */
package camera;

// Provides a surface for each surface request.
public interface SurfaceProvider {
    void onSurfaceRequested(SurfaceRequest request);
}
