package camerainternal;

// An observed value: a names it.
public final class NamedState implements camerainternal.ObservedState {
    public final String a;

    public NamedState(String a) {
        this.a = a;
    }
}
