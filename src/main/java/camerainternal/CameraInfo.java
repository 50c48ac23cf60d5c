/*
 * A marker for camera info; SensorInfo adds the sensor rotation.
 */
package camerainternal;

public interface CameraInfo {
}
