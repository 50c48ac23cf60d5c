// Stands in for Flutter's texture registry.
package io.flutter.view;

import android.view.Surface;

public final class TextureRegistry {
    long nextId;

    public SurfaceProducer createSurfaceProducer() {
        return new SurfaceProducer(nextId++);
    }

    public static final class SurfaceProducer {
        public final long id;
        public Callback callback;
        public int width, height;
        Surface surface;

        public interface Callback {
            void onSurfaceAvailable();
        }

        SurfaceProducer(long id) {
            this.id = id;
        }

        public void setCallback(Callback callback) {
            this.callback = callback;
        }

        /**
         * Only records the size; Flutter's producer also resizes its buffers.
         */
        public void setSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public Surface getSurface() {
            if (surface == null) {
                surface = new Surface(new android.graphics.SurfaceTexture((int) id));
            }
            return surface;
        }

        // Flutter made the surface anew.
        public void recreate() {
            surface = null;
            callback.onSurfaceAvailable();
        }
    }
}
