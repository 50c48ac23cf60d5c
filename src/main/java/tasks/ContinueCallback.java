/*
 * Given a success result, returns the task whose outcome follows.
 */
package tasks;

public interface ContinueCallback {
    PendingTask then(Object result) throws Exception;
}
