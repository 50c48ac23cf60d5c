/*
 * When the texture surface becomes available, invalidates the camera surface request so it is
 * issued again.
 */
package texture;

import io.flutter.view.TextureRegistry;

// Kind 2: a surface made anew is requested anew.
public final class SurfaceCallback implements TextureRegistry.SurfaceProducer.Callback {
    public final camera.SurfaceRequest request;

    public SurfaceCallback(camera.SurfaceRequest request, int kind) {
        this.request = request;
    }

    public void onSurfaceAvailable() {
        request.invalidate();
    }
}
