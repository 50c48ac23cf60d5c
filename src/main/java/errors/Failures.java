/*
 * Gives one place that rejects token observer requests.
 */
package errors;

public final class Failures {
    public static void unsupported() {
        // Always throws, so a call never returns normally.
        throw new UnsupportedOperationException("Token observers are not supported");
    }
}
