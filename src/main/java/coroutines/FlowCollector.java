package coroutines;

// Flow collector; b0 is the context it collects in.
public final class FlowCollector {
    public final coroutines.ContextElement b0;

    public FlowCollector(coroutines.ContextElement b0) {
        this.b0 = b0;
    }
}
