package camerainternal;

// A value handed to observers (StateObserver).
public interface ObservedState {
}
