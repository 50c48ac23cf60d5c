/*
 * The registry stores entries of this type, keyed by camera id.
 */
package camerainternal;

// An open camera; release completes once the device is closed.
public interface CameraHandle {
    future.ListenableResult release();
}
