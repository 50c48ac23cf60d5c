/*
 * Read-only view of a task: its success flag and its failure, if any.
 */
package tasks;

public interface PendingTask {
    boolean isSuccessful();

    Exception getException();
}
