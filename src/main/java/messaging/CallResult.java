/*
 * Answers one call with a value, with an error code, message and details, or as not implemented.
 */
package messaging;

public interface CallResult {
    void success(Object value);

    void error(String code, String message, Object details);

    void notImplemented();
}
