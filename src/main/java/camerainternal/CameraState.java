/*
 * Wraps a state code for observers; it has no equals override, so two instances compare by
 * identity, not by code.
 */
package camerainternal;

// A camera state, by its code, as observers receive it.
public final class CameraState implements ObservedState {
    public final int code;

    public CameraState(int code) {
        this.code = code;
    }
}
