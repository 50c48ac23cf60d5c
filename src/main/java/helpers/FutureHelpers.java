/*
 * Builds a ListenableResult and hands its completer to a resolver.
 */
package helpers;

import future.ListenableResult;
import futures.Completer;
import futures.FutureResolver;

public final class FutureHelpers {
    // The resolver gets the completer at once; what it throws fails the future.
    public static ListenableResult fromResolver(FutureResolver resolver) {
        ListenableResult result = new ListenableResult();
        Completer completer = new Completer(result);
        try {
            // The resolver's return value is ignored. If the resolver throws after it has already
            // completed the future, setException returns false and the first outcome stands.
            resolver.attach(completer);
        } catch (Exception e) {
            completer.setException(e);
        }
        return result;
    }
}
