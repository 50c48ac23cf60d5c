/*
 * The rotation of a frame in degrees, as its source reports it.
 */
package camera;

public interface FrameInfo {
    int getRotationDegrees();
}
