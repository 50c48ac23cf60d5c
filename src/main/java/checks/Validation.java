/*
 * Rejects null and empty strings with IllegalArgumentException; a blank string such as a single
 * space passes.
 */
package checks;

public final class Validation {
    public static void checkValue(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
    }
}
