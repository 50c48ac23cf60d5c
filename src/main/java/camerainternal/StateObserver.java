/*
 * Receives each new observed state, such as a CameraState or a NamedState.
 */
package camerainternal;

public interface StateObserver {
    void onNewData(ObservedState state);
}
