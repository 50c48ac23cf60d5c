/*
 * Groups the state one camera process needs: a cancellation signal for initialization, an
 * orientation tracker built on demand, the registry of cameras and the executor. shutdown turns a
 * resolver into a future that the caller can wait on.
 */
package camera;

import android.content.Context;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

// The camera runtime: its initialization, the orientation tracker (made on first use), the
// cameras, and the executor its work completes on.
public final class CameraRuntime {
    public final CancellationSignal initializer = new CancellationSignal();
    public final Lazy orientation;
    public final camerainternal.CameraRegistry repository = new camerainternal.CameraRegistry();
    public final Executor executor;

    public CameraRuntime(Context context, Executor executor) {
        this.executor = executor;
        // The tracker is built only on the first getValue, so the orientation sensor is not
        // enabled until then.
        this.orientation = new Lazy(() -> new OrientationTracker(context));
    }

    // Done once every camera is released ("CameraX shutdownInternal").
    public future.ListenableResult shutdown() {
        // The kind-9 router receives this runtime; MainActivity.onDestroy ignores the returned
        // future.
        return helpers.FutureHelpers.fromResolver(new app.core.CallbackRouter(this, 9));
    }

    /**
     * A one-time initializer: init is set to null after the first run, which is also how
     * isInitialized answers.
     */
    public static final class Lazy {
        private Supplier<Object> init;
        private Object value;

        Lazy(Supplier<Object> init) {
            this.init = init;
        }

        public synchronized boolean isInitialized() {
            return init == null;
        }

        public synchronized Object getValue() {
            // Both methods synchronize on the Lazy, so concurrent getValue calls run the supplier
            // once; if the supplier throws, init stays set and the next call tries again.
            if (init != null) {
                value = init.get();
                init = null;
            }
            return value;
        }
    }
}
