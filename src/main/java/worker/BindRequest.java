/*
 * Adds no behaviour of its own; its state and completion handling come from holders.IntentTask.
 */
package worker;

// An intent sent to a bound service; the timeout (MultiTaskRunnable 8) sees it as IntentTask.
public final class BindRequest extends holders.IntentTask {
    public BindRequest(android.content.Intent intent) {
        super(intent);
    }
}
