/*
 * A marker type for camera controls; ControlImpl holds the zoom and torch settings.
 */
package camerainternal;

public interface ControlHandle {
}
