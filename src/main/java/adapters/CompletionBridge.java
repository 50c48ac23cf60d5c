package adapters;

// Kind 3: completes the completer with the job's outcome, unit on success or the failure.
public final class CompletionBridge implements q8.l_2 {
    public final futures.Completer completer;
    public final int kind;

    public CompletionBridge(futures.Completer completer, int kind) {
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public Object g(Object cause) {
        if (cause == null) {
            completer.set(d8.n_2.a);
        } else {
            completer.setException((Throwable) cause);
        }
        return d8.n_2.a;
    }
}
