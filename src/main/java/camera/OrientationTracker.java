/*
 * Maps raw sensor angles to four rotation values and notifies the observers only when that value
 * changes. The observers are called while the lock is held, on the thread that delivers the sensor
 * callbacks.
 */
package camera;

import android.content.Context;
import android.view.OrientationEventListener;

import java.util.ArrayList;
import java.util.function.IntConsumer;

// Follows the device rotation (Surface.ROTATION_*) from the orientation sensor and tells observers
// each change; lastRotation is -1 until the first reading.
public final class OrientationTracker {
    public final Object lock = new Object();
    public final ArrayList<IntConsumer> observers = new ArrayList<>();
    public int lastRotation = -1;
    public final OrientationEventListener listener;

    public OrientationTracker(Context context) {
        listener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees == ORIENTATION_UNKNOWN) {
                    return;
                }
                // Each rotation covers a 90-degree band: 10 and 350 give 0, 270 gives 1, 180 gives
                // 2 and 90 gives 3.
                int rotation = degrees >= 315 || degrees < 45 ? 0 : degrees >= 225 ? 1 : degrees >= 135 ? 2 : 3;
                synchronized (lock) {
                    // Repeated readings in the same band are ignored, so observers see each change
                    // once.
                    if (rotation != lastRotation) {
                        lastRotation = rotation;
                        for (IntConsumer observer : observers) {
                            observer.accept(rotation);
                        }
                    }
                }
            }
        };
        // Sensor readings start as soon as the tracker is built.
        listener.enable();
    }
}
