/*
 * Logs under component tags that all share the "TRuntime." prefix.
 */
package helpers;

import android.util.Log;

public final class TransportLog {
    public static String tag(String name) {
        // For name "Uploader" the tag is "TRuntime.Uploader".
        return "TRuntime." + name;
    }

    public static void debug(String name, String format, Object arg) {
        String tag = tag(name);
        // The check comes first, so the message is formatted only when debug output is on for the
        // tag.
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, arg));
        }
    }

    public static void error(String name, String message, Throwable e) {
        String tag = tag(name);
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, message, e);
        }
    }
}
