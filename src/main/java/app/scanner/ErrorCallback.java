/*
 * Receives a scanner error message; MainActivity forwards it as an error event.
 */
package app.scanner;

public interface ErrorCallback {
    void onError(String message);
}
