// Stands in for ML Kit's InputImage: the picture's luminance.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;
import android.media.Image;

import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;

public final class InputImage {
    public final int width, height;
    public final byte[] luminance;

    InputImage(byte[] luminance, int width, int height) {
        this.luminance = luminance;
        this.width = width;
        this.height = height;
    }

    static byte[] luminance(int[] argb) {
        byte[] out = new byte[argb.length];
        for (int i = 0; i < out.length; i++) {
            int c = argb[i];
            out[i] = (byte) (((c >> 16 & 255) * 299 + (c >> 8 & 255) * 587 + (c & 255) * 114) / 1000);
        }
        return out;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * The rotation is dropped; ML Kit keeps it for detection.
     */
    public static InputImage fromBitmap(Bitmap bitmap, int rotation) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] argb = new int[w * h];
        bitmap.getPixels(argb, 0, w, 0, 0, w, h);
        return new InputImage(luminance(argb), w, h);
    }

    /**
     * No format check, only the first plane, and the rotation is dropped; ML Kit rejects formats
     * other than YUV_420_888 and JPEG.
     */
    public static InputImage fromMediaImage(Image image, int rotation) {
        int w = image.getWidth(), h = image.getHeight();
        Image.Plane plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        byte[] y = new byte[w * h];
        for (int i = 0; i < y.length; i++) {
            y[i] = buffer.get(i / w * plane.getRowStride() + i % w * plane.getPixelStride());
        }
        return new InputImage(y, w, h);
    }

    public static InputImage fromFilePath(android.content.Context context, android.net.Uri uri) throws java.io.IOException {
        BufferedImage picture = javax.imageio.ImageIO.read(new java.io.File(uri.getPath()));
        if (picture == null) {
            throw new java.io.IOException("Not a picture: " + uri);
        }
        int w = picture.getWidth(), h = picture.getHeight();
        return new InputImage(luminance(picture.getRGB(0, 0, w, h, null, 0, w)), w, h);
    }
}
