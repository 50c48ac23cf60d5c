// Stands in for the Google Play services font provider: serves fonts/<query>.ttf from the class path.
package com.google.android.gms.fonts;

import android.content.Context;
import android.net.Uri;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class FontProvider {
    // A file uri to a copy of the named font, or null when there is no such font.
    public static Uri query(Context context, String query) throws IOException {
        InputStream in = FontProvider.class.getResourceAsStream("/fonts/" + query + ".ttf");
        if (in == null) {
            return null;
        }
        File file = new File(context.getCacheDir(), query + ".ttf");
        try (in) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return Uri.fromFile(file);
    }
}
