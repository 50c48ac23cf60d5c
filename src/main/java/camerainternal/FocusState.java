/*
 * The autofocus state of a capture, from inactive through scanning to focused or locked.
 */
package camerainternal;

public enum FocusState {
    INACTIVE, SCANNING, PASSIVE_FOCUSED, LOCKED_FOCUSED
}
