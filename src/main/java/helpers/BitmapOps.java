/*
 * Makes a colour-inverted copy of a bitmap.
 */
package helpers;

import android.graphics.Bitmap;

public final class BitmapOps {
    public static Bitmap invert(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            // XOR with 0xffffff flips the red, green and blue bits and keeps alpha; for example,
            // 0xFF102030 becomes 0xFFEFDFCF.
            pixels[i] ^= 0xffffff;
        }
        // A new bitmap is built from the array, so the input bitmap is left unchanged.
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
