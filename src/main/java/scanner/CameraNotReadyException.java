/*
 * Checked exception type carrying no message or fields of its own.
 */
package scanner;

public final class CameraNotReadyException extends Exception {
}
