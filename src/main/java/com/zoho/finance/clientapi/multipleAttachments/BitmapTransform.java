/*
 * Scales a bitmap so its longer side matches a fixed bound while keeping its aspect ratio, as a
 * Picasso transformation. Squares take the height branch. The two bounds also form the cache key,
 * so each size is cached apart.
 */
package com.zoho.finance.clientapi.multipleAttachments;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

public class BitmapTransform implements Transformation {

    public int maxWidth;
    public int maxHeight;

    public BitmapTransform(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    @Override
    public String key() {
        // Picasso caches results by this key, so bounds of 800 by 600 and 600 by 800 give separate
        // cache entries.
        return maxWidth + "x" + maxHeight;
    }

    @Override
    public Bitmap transform(Bitmap bitmap) {
        int targetWidth, targetHeight;
        double aspectRatio;

        if (bitmap.getWidth() > bitmap.getHeight()) {
            targetWidth = maxWidth;
            aspectRatio = (double) bitmap.getHeight() / (double) bitmap.getWidth();
            targetHeight = (int) (targetWidth * aspectRatio);
        } else {
            targetHeight = maxHeight;
            aspectRatio = (double) bitmap.getWidth() / (double) bitmap.getHeight();
            targetWidth = (int) (targetHeight * aspectRatio);
        }

        Bitmap result = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, false);
        // createScaledBitmap can return the input itself when the size is unchanged. Recycling it
        // then would hand back a dead bitmap, so only a replaced source is recycled.
        if (result != bitmap) {
            bitmap.recycle();
        }
        return result;
    }
}
