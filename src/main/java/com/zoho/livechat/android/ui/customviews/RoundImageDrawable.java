/*
 * Draws a bitmap clipped to a rounded rectangle. The constructor scales the bitmap to the
 * requested size and installs it as a clamped shader on the paint. onBoundsChange copies the
 * drawable's bounds into the rectangle, and draw fills that rectangle through the shader, using a
 * corner radius of half the larger dimension. The intrinsic size reported is the scaled bitmap's
 * size.
 */
package com.zoho.livechat.android.ui.customviews;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class RoundImageDrawable extends Drawable {
    public final Bitmap bitmap;
    public final Paint paint;
    public final RectF rectF;
    public final float cornerRadius;

    public RoundImageDrawable(Bitmap bitmap, float width, float height) {
        // The float sizes are truncated to whole pixels, so 48.7 becomes 48.
        this.bitmap = Bitmap.createScaledBitmap(bitmap, (int) width, (int) height, true);
        // The radius is half the larger side, truncated: 80 by 60 gives 40, and a square gives a
        // circle.
        if (width > height) {
            cornerRadius = (int) (width / 2);
        } else {
            cornerRadius = (int) (height / 2);
        }
        rectF = new RectF();

        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setDither(true);

        // CLAMP repeats the edge pixels wherever the bounds extend past the scaled bitmap.
        Shader shader = new BitmapShader(this.bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The rectangle stays empty until bounds are set, and until then nothing is drawn.
        rectF.set(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Redraws only when the alpha actually changes.
        if (paint.getAlpha() != alpha) {
            paint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the area outside the rounded corners is left
        // transparent.
        return PixelFormat.TRANSLUCENT;
    }

    public void setAntiAlias(boolean aa) {
        paint.setAntiAlias(aa);
        invalidateSelf();
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        paint.setFilterBitmap(filter);
        invalidateSelf();
    }

    @Override
    public void setDither(boolean dither) {
        paint.setDither(dither);
        invalidateSelf();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap.getHeight();
    }

}
