/*
 * Picasso transformation that center-crops an image to a square and redraws it as a circle, adding
 * a 2-pixel ring in a fixed color when isProfile is set. radius and margin are used only in key();
 * the drawing depends on the bitmap size alone.
 */
package com.zoho.finance.views;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;

public class RoundedTransformation implements Transformation {

    public final int radius;
    public final int margin;
    public final int border = 2;
    public boolean isProfile = false;

    public RoundedTransformation(final int radius, final int margin, final boolean isProfile) {
        this.radius = radius;
        this.margin = margin;
        this.isProfile = isProfile;
    }

    @Override
    public String key() {
        // The cache key includes isProfile, so a bordered and an unbordered result with
        // the same radius and margin are kept under separate keys.
        return "rounded(radius=" + radius + ", margin=" + margin + ", profile=" + isProfile + ")";
    }

    @Override
    public Bitmap transform(final Bitmap source) {
        // Crops to the centered square of the shorter side: a 300x200 source gives size 200, x =
        // 50 and y = 0.
        int size = Math.min(source.getWidth(), source.getHeight());

        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap.Config config = source.getConfig();
        Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
        // createBitmap can return the source itself when the crop covers the whole image. In that
        // case the source is not recycled here, because its pixels are still needed for drawing.
        if (squaredBitmap != source) {
            source.recycle();
        }

        // getConfig() can return null, so ARGB_8888 is the fallback.
        Bitmap bitmap = Bitmap.createBitmap(size, size, config == null ? Bitmap.Config.ARGB_8888 : config);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(squaredBitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);

        paint.setShader(shader);
        paint.setAntiAlias(true);

        float r = size / 2f;
        if (isProfile) {
            Paint paintBorder = new Paint();
            paintBorder.setColor(Color.parseColor("#b3e0dc"));
            paintBorder.setAntiAlias(true);
            canvas.drawCircle(r, r, r, paintBorder);
            // The ring is the part of the first circle left uncovered: for size 200, r = 100 and
            // the image circle has radius 98.
            canvas.drawCircle(r, r, r - border, paint);
        } else {
            canvas.drawCircle(r, r, r, paint);
        }
        // The shader's pixels are already drawn into bitmap, so the square copy, which may be the
        // source itself, is freed before returning.
        squaredBitmap.recycle();
        return bitmap;
    }
}
