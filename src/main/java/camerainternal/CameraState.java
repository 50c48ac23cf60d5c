package camerainternal;

// A camera state (a is its code), as observers receive it.
public final class CameraState implements camerainternal.ObservedState {
    public final int a;

    public CameraState(int a) {
        this.a = a;
    }
}
