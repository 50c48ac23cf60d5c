/*
 * Reports the fixed sensor rotation given at construction; no range check is applied.
 */
package camerainternal;

// Camera info: the sensor rotation in degrees.
public final class SensorInfo implements CameraInfo {
    public final int rotation;

    public SensorInfo(int rotation) {
        this.rotation = rotation;
    }

    public int getSensorRotationDegrees() {
        return rotation;
    }
}
