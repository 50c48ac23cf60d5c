/*
 * Offers one shared future that is already finished.
 */
package immediate;

import future.ListenableResult;

public final class ImmediateResults {
    public static final ListenableResult EMPTY = new ListenableResult();

    static {
        // Completed when the class is initialised, with a null value and no failure. get therefore
        // returns null at once, listeners are posted straight away, and any further complete call
        // returns false.
        EMPTY.complete(null, null);
    }
}
