/*
 * Copies a font's bytes to a per-thread cache file, loads a Typeface from it, applies the style,
 * and deletes the file afterwards.
 */
package support;

import android.content.Context;
import android.graphics.Typeface;
import fonts.FontResult;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

// Builds a Typeface from the first font the provider found; null if it cannot be read.
public final class TypefaceBuilder {
    public Typeface create(Context context, FontResult[] fonts, int style) {
        for (FontResult font : fonts) {
            // Result code 0 marks a usable font; the first such font ends the loop whether or not
            // loading works.
            if (font.resultCode == 0) {
                // Naming the file by thread id keeps concurrent calls on different threads from
                // sharing one file.
                File tmp = new File(context.getCacheDir(), ".font" + Thread.currentThread().getId());
                try (InputStream in = context.getContentResolver().openInputStream(font.uri)) {
                    Files.copy(in, tmp.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    return Typeface.create(Typeface.createFromFile(tmp), style);
                } catch (Exception e) {
                    return null;
                } finally {
                    // Deletes the copy on every path, success or failure.
                    tmp.delete();
                }
            }
        }
        return null;
    }
}
