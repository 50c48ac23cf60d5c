/*
 * Turns a camera frame's luminance plane into an opaque greyscale bitmap.
 */
package helpers;

import android.graphics.Bitmap;
import android.media.Image;

import java.nio.ByteBuffer;

public final class ImageBitmaps {
    // Grey, from the luminance (Y) plane: all the barcode reader uses.
    public static Bitmap toBitmap(camera.AnalysisImage frame) {
        Image image = frame.source.getImage();
        int width = image.getWidth(), height = image.getHeight();
        Image.Plane plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            // Pixel i lies at row i / width and column i % width, and the strides turn that into a
            // byte offset. With width 640, row stride 704 and pixel stride 1, i = 1285 is row 2,
            // column 5, at offset 1413. The & 255 reads the byte as unsigned.
            int y = buffer.get(i / width * plane.getRowStride() + i % width * plane.getPixelStride()) & 255;
            // Multiplying by 0x10101 copies y into red, green and blue, and the OR sets full
            // alpha; for example, y = 0x80 gives 0xFF808080.
            pixels[i] = 0xff000000 | y * 0x10101;
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
