/*
 * Carries the context element a collector runs in; the value is set once at construction and never
 * changes.
 */
package coroutines;

// Flow collector and the context it collects in.
public final class FlowCollector {
    public final ContextElement context;

    public FlowCollector(ContextElement context) {
        this.context = context;
    }
}
