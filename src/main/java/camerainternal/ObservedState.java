package camerainternal;

// A value handed to observers (camerainternal.StateObserver).
public interface ObservedState {
}
