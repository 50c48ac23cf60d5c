/*
 * Adapts a Kotlin one-argument completion callback, whose argument is the cause, into a result on
 * a futures.Completer.
 */
package adapters;

// Kind 3: completes the completer with the job's outcome, unit on success or the failure.
public final class CompletionBridge implements kotlin.jvm.functions.Function1 {
    public final futures.Completer completer;
    public final int kind;

    public CompletionBridge(futures.Completer completer, int kind) {
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object cause) {
        if (cause == null) {
            completer.set(kotlin.Unit.INSTANCE);
        } else {
            // The cast assumes every non-null cause is a Throwable; any other object raises
            // ClassCastException here.
            completer.setException((Throwable) cause);
        }
        // Function1 must return a value, so unit is returned whatever the outcome.
        return kotlin.Unit.INSTANCE;
    }
}
