/*
 * Asks the font provider for the font that matches query and wraps the answer in a FontResult.
 */
package emoji;

import android.content.Context;
import android.net.Uri;
import com.google.android.gms.fonts.FontProvider;
import fonts.FontResult;

// Asks the font provider for a font.
public class FontHelper {
    public FontResult fetchFonts(Context context, String query) throws Exception {
        Uri uri = FontProvider.query(context, query);
        // A null URI becomes code 1 and any URI becomes code 0. Exceptions from the provider query
        // reach the caller.
        return new FontResult(uri == null ? 1 : 0, uri);
    }
}
