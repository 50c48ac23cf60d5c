/*
 * Holds what one emoji-font load needs: the context, the helper that queries the provider, the
 * query, and the callback to report to. fetchFont runs the provider query, and cleanUp drops the
 * callback once the load has reported. callback is the only field that changes, and cleanUp
 * changes it under lock.
 */
package emoji;

import android.content.Context;
import fonts.FontResult;
import support.LoadCallback;

// Loads the emoji font named by query; MultiTaskRunnable kind 24 runs the load.
public final class FontMetadataLoader {
    public final Object lock = new Object();
    public LoadCallback callback;
    public final FontHelper helper;
    public final Context context;
    public final String query;

    public FontMetadataLoader(Context context, FontHelper helper, String query, LoadCallback callback) {
        this.context = context;
        this.helper = helper;
        this.query = query;
        this.callback = callback;
    }

    public FontResult fetchFont() throws Exception {
        // Each call queries the provider again; nothing is cached, and provider exceptions reach
        // the caller.
        return helper.fetchFonts(context, query);
    }

    // A load reports once: the callback is dropped afterwards.
    public void cleanUp() {
        // The clear happens inside lock, so it is ordered against any other code that synchronizes
        // on the same object.
        synchronized (lock) {
            callback = null;
        }
    }
}
