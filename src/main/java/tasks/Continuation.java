/*
 * Given the finished task, returns what comes next; TaskResult expects a TaskResult.
 */
package tasks;

public interface Continuation {
    Object then(PendingTask task) throws Exception;
}
