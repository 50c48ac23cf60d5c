/*
 * Delivers at most one answer to a method result: the value field is set first, then dispatch()
 * reports it as success or error.
 */
package relay;

// One answer to a call, an Exception as an error; MultiTaskRunnable 23 dispatches next.
public final class Relay {
    public final bridge.MethodResultAdapter result;
    public final Object next;
    public Object value;
    boolean done;

    public Relay(bridge.MethodResultAdapter result, Object next) {
        this.result = result;
        this.next = next;
    }

    public void dispatch() {
        // The done flag turns every later dispatch into a no-op.
        if (!done) {
            done = true;
            if (value instanceof Exception) {
                // Only the message reaches the caller, under the fixed code "MobileScanner"; the
                // details argument is null.
                result.error("MobileScanner", ((Exception) value).getLocalizedMessage(), null);
            } else {
                result.success(value);
            }
        }
    }
}
