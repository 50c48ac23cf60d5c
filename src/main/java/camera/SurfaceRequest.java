/*
 * Records how a request for a camera output surface was answered: with a surface, its executor and
 * a done callback, or with a refusal. Its recreation future completes when invalidate is called.
 */
package camera;

import android.view.Surface;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

// A camera's request for a surface of a resolution; format.isYuv() tells whether YUV frames are
// asked for.
public final class SurfaceRequest {
    public final android.util.Size resolution;
    public final Format format;
    // Done when the surface must be made anew.
    public final future.ListenableResult recreation;
    final AtomicReference completer = new AtomicReference();
    public Surface surface;
    public Executor executor;
    public functions.Consumer onDone;
    public boolean refused;

    public SurfaceRequest(android.util.Size size, boolean yuv) {
        resolution = size;
        format = () -> yuv;
        recreation = helpers.FutureHelpers.fromResolver(new app.scanner.MultiTask(this, completer, 0));
    }

    public interface Format {
        boolean isYuv();
    }

    public void provideSurface(Surface surface, Executor executor, functions.Consumer onDone) {
        this.surface = surface;
        this.executor = executor;
        this.onDone = onDone;
    }

    public void willNotProvideSurface() {
        // Refusing only sets the flag; the recreation future stays pending.
        refused = true;
    }

    /**
     * Completes whatever completer the reference holds; if the resolver never stored one, this
     * throws NullPointerException.
     */
    public void invalidate() {
        ((futures.Completer) completer.get()).set(null);
    }

    public void finish() {
        if (onDone != null) {
            // onDone runs on the given executor with result code 0 and the same surface; without
            // provideSurface, finish does nothing.
            executor.execute(() -> onDone.accept(new SurfaceResult(0, surface)));
        }
    }
}
