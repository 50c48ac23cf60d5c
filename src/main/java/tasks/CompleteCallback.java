/*
 * Called with the finished task whether it succeeded or failed.
 */
package tasks;

public interface CompleteCallback {
    void onComplete(PendingTask task);
}
