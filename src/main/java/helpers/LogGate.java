/*
 * Decides whether camera errors should be logged.
 */
package helpers;

import android.util.Log;

public final class LogGate {
    // Camera errors are logged when the CXCP tag allows the error level.
    public static boolean enabled() {
        // Android's default log level is INFO, so this is true unless the tag's level has been set
        // above ERROR.
        return Log.isLoggable("CXCP", Log.ERROR);
    }
}
