/*
 * Gives a producer the two ways to finish one ListenableResult.
 */
package futures;

import future.ListenableResult;

// Completes the future that it was made for.
public final class Completer {
    public final ListenableResult future;

    public Completer(ListenableResult future) {
        this.future = future;
    }

    public boolean set(Object value) {
        // Returns false if the future was already complete, and the earlier outcome stays in
        // place.
        return future.complete(value, null);
    }

    public boolean setException(Throwable failure) {
        return future.complete(null, failure);
    }
}
