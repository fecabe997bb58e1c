// Stands in for OpenCV's Android bitmap conversions (the Android SDK's glue, not in the desktop OpenCV artifact the
// build uses, org.openpnp:opencv): copies an ARGB_8888 bitmap into an RGBA Mat and back.
package org.opencv.android;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

public final class Utils {

    /** Fills mat with the bitmap's pixels as 8-bit RGBA (rows = height, cols = width). */
    public static void bitmapToMat(Bitmap bitmap, Mat mat) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        byte[] data = new byte[w * h * 4];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            data[i * 4] = (byte) Color.red(p);
            data[i * 4 + 1] = (byte) Color.green(p);
            data[i * 4 + 2] = (byte) Color.blue(p);
            data[i * 4 + 3] = (byte) Color.alpha(p);
        }
        mat.create(h, w, CvType.CV_8UC4);
        mat.put(0, 0, data);
    }

    /** Writes an 8-bit mat of 1 (grey), 3 (RGB) or 4 (RGBA) channels into a bitmap of the same size. */
    public static void matToBitmap(Mat mat, Bitmap bitmap) {
        int w = mat.cols(), h = mat.rows(), ch = mat.channels();
        if (w != bitmap.getWidth() || h != bitmap.getHeight()) {
            throw new IllegalArgumentException("Mat and Bitmap sizes differ");
        }
        byte[] data = new byte[w * h * ch];
        mat.get(0, 0, data);
        int[] pixels = new int[w * h];
        for (int i = 0; i < pixels.length; i++) {
            int o = i * ch;
            if (ch == 1) {
                int v = data[o] & 0xff;
                pixels[i] = Color.argb(255, v, v, v);
            } else {
                int a = ch == 4 ? data[o + 3] & 0xff : 255;
                pixels[i] = Color.argb(a, data[o] & 0xff, data[o + 1] & 0xff, data[o + 2] & 0xff);
            }
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }
}
