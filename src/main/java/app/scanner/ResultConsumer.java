/*
 * Consumer whose action depends on kind. Kind 0 releases a surface once its result arrives, and
 * kinds 1 and 2 forward window layout info to a view or a relay. Any other kind turns a camera
 * transformation into one rotation update per output surface.
 */
package app.scanner;

import android.view.Surface;

import java.util.Map;
import java.util.Set;


public final class ResultConsumer implements functions.Consumer {
    public final int kind;
    public final Object target;

    public ResultConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                Surface surface = (Surface) this.target;
                camera.SurfaceResult result = (camera.SurfaceResult) obj;
                // The surface is released before the result is touched, and the result's content
                // is never inspected.
                surface.release();
                result.getClass();
                return;
            }
            case 1:
                ((ui.FlutterView) this.target).setWindowInfoListenerDisplayFeatures((ui.WindowLayoutInfo) obj);
                return;
            case 2:
                ((ui.WindowLayoutRelay) this.target).publish((ui.WindowLayoutInfo) obj);
                return;
            default: {
                Map map = (Map) this.target;
                camera.TransformationInfo transformation = (camera.TransformationInfo) obj;
                // The map pairs each output's config, which holds its rotation and mirror flag,
                // with the surface that receives the update.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    // Rotation is taken relative to each output's rotation and negated when it is
                    // mirrored. With 90 degrees against an output rotation of 0 this gives 90, or
                    // -90 when mirrored.
                    int rotation = transformation.rotationDegrees - ((processing.OutputConfig) entry.getKey()).rotation;
                    if (((processing.OutputConfig) entry.getKey()).mirrored) {
                        rotation = -rotation;
                    }
                    int degrees = camera.Degrees.normalize(rotation);
                    processing.OutputSurface output = (processing.OutputSurface) entry.getValue();
                    output.getClass();
                    // One update is posted through helpers.MainThread.run for each output.
                    helpers.MainThread.run(new processing.RotationUpdate(output, degrees, -1));
                }
                return;
            }
        }
    }
}
