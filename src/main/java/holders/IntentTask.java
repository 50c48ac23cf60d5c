/*
 * Pairs an intent with a completion task that several paths may try to complete.
 */
package holders;

import android.content.Intent;

// An intent being handled and its completion; the first of timeout and finish completes it.
public class IntentTask {
    public final Intent intent;
    public final tasks.TaskResult completion = new tasks.TaskResult() {
        @Override
        public synchronized void setResult(Object value) {
            // Only the first setResult reaches the base class, and later ones are dropped. Because
            // the method is synchronized, the check and the set happen as one step.
            if (!isComplete()) {
                super.setResult(value);
            }
        }
    };

    public IntentTask(Intent intent) {
        this.intent = intent;
    }
}
