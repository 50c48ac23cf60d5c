/*
 * Helpers that raise the standard precondition exceptions with a message chosen by the caller.
 */
package errors;

// Precondition failures: both always throw.
public final class Preconditions {
    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
