/*
 * Callers set the shared static lock before use; complete is synchronized so concurrent
 * completions read and clear the flag one at a time.
 */
package worker;

import android.content.Intent;
import android.os.PowerManager;

// Releases the wake lock held while a wakeful intent is handled.
public final class IntentCompleter {
    public static final String WAKEFUL = "wakeful";
    public static PowerManager.WakeLock wakeLock;

    public static synchronized void complete(Intent intent) {
        if (wakeLock != null && intent.getBooleanExtra(WAKEFUL, false)) {
            // Clearing the flag first makes a second complete on the same intent a no-op, so each
            // wakeful intent releases the lock once.
            intent.putExtra(WAKEFUL, false);
            wakeLock.release();
        }
    }
}
