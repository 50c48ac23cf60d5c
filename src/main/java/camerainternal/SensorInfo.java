package camerainternal;

// Camera info: a() is the sensor rotation in degrees.
public final class SensorInfo implements camerainternal.CameraInfo {
    public final int rotation;

    public SensorInfo(int rotation) {
        this.rotation = rotation;
    }

    public int a() {
        return rotation;
    }
}
