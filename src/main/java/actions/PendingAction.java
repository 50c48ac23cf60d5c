/*
 * Wraps a single Runnable so it can be passed around and run.
 */
package actions;

public final class PendingAction {
    public final Runnable action;

    public PendingAction(Runnable action) {
        this.action = action;
    }
}
