package camerainternal;

public interface StateObserver {
    void d(camerainternal.ObservedState state);
}
