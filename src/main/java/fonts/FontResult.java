/*
 * Pairs a provider result code with the URI of the font, if one was found.
 */
package fonts;

import android.net.Uri;

// One font from the provider: 0 is OK, 1 not found, 2 unavailable, 3 malformed query.
public final class FontResult {
    public final int resultCode;
    public final Uri uri;

    public FontResult(int resultCode, Uri uri) {
        this.resultCode = resultCode;
        this.uri = uri;
    }
}
