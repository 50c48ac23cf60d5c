/*
 * Receives whether a key event was handled.
 */
package scanner;

public interface KeyEventCallback {
    void complete(boolean handled);
}
