// Stands in for the camera and CameraX's binding; frames come from image files.
package device;

import com.google.mlkit.vision.common.InputImage;

import java.nio.ByteBuffer;

public final class Camera implements camerainternal.CameraHandle {
    public int rotation;
    public app.scanner.Scanner scanner;
    public camera.SurfaceProvider preview;
    public camera.SurfaceRequest request;

    public void bind(app.scanner.Scanner scanner, camera.SurfaceProvider preview) {
        this.scanner = scanner;
        this.preview = preview;
        scanner.camera = new lifecycle.BoundCamera(new camerainternal.ControlImpl(), new camerainternal.SensorInfo(rotation));
        requestSurface();
    }

    void requestSurface() {
        camera.SurfaceRequest old = request;
        request = new camera.SurfaceRequest(new android.util.Size(640, 480), false);
        request.recreation.addListener(this::requestSurface, Runnable::run);
        preview.onSurfaceRequested(request);
        if (old != null) {
            old.finish();
        }
    }

    // Closing the device is immediate here.
    public future.ListenableResult release() {
        return immediate.ImmediateResults.EMPTY;
    }

    public Frame feed(String path) throws java.io.IOException {
        Frame frame = new Frame(InputImage.fromFilePath(null, android.net.Uri.fromFile(new java.io.File(path))));
        new app.core.CallbackRouter(scanner, 2).analyze(new camera.AnalysisImage(() -> frame, () -> rotation));
        return frame;
    }

    // YUV_420_888 with only the luminance plane, all the scanner reads.
    public static final class Frame extends android.media.Image {
        final InputImage picture;
        public int closes;

        Frame(InputImage picture) {
            this.picture = picture;
        }

        public int getFormat() { return 35; }

        public int getWidth() { return picture.width; }

        public int getHeight() { return picture.height; }

        public long getTimestamp() { return 0; }

        public int getTransform() { return 0; }

        public int getScalingMode() { return 0; }

        /**
         * One plane only, where a platform YUV_420_888 Image has three.
         */
        public Plane[] getPlanes() {
            return new Plane[]{new Plane() {
                public int getRowStride() { return picture.width; }

                public int getPixelStride() { return 1; }

                public ByteBuffer getBuffer() { return ByteBuffer.wrap(picture.luminance); }
            }};
        }

        /**
         * Only counts calls and frees nothing; the planes stay readable, unlike a closed platform
         * Image.
         */
        public void close() {
            closes++;
        }
    }
}
