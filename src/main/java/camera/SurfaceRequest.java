package camera;

import android.view.Surface;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

// A camera's request for a surface of size b; c.a() tells whether YUV frames are asked for.
public final class SurfaceRequest {
    public final android.util.Size b;
    public final Format c;
    // Done when the surface must be made anew.
    public final future.ListenableResult recreation;
    final AtomicReference completer = new AtomicReference();
    public Surface surface;
    public Executor executor;
    public functions.Consumer onDone;
    public boolean refused;

    public SurfaceRequest(android.util.Size size, boolean yuv) {
        b = size;
        c = () -> yuv;
        recreation = helpers.FutureHelpers.fromResolver(new app.scanner.MultiTask(this, completer, 0));
    }

    public interface Format {
        boolean a();
    }

    public void a(Surface surface, Executor executor, functions.Consumer onDone) {
        this.surface = surface;
        this.executor = executor;
        this.onDone = onDone;
    }

    public void b() {
        refused = true;
    }

    public void invalidate() {
        ((futures.Completer) completer.get()).set(null);
    }

    public void finish() {
        if (onDone != null) {
            executor.execute(() -> onDone.accept(new camera.SurfaceResult(0, surface)));
        }
    }
}
