package errors;

// Precondition failures: both always throw.
public final class Preconditions {
    public static void j(String message) {
        throw new NullPointerException(message);
    }

    public static void e(String message) {
        throw new IllegalArgumentException(message);
    }
}
