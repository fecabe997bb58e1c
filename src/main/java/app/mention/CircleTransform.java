/*
 * Picasso transformation that center-crops an image to a square and paints it as a circle,
 * optionally inside a thin colored ring.
 */
package app.mention;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public final class CircleTransform implements Transformation {

    public final int radius;
    public final int margin;
    public final boolean bordered;

    public CircleTransform(int radius, int margin, boolean bordered) {
        this.radius = radius;
        this.margin = margin;
        this.bordered = bordered;
    }

    @Override
    public final Bitmap transform(Bitmap source) {
        // Crops the largest centered square; for a 200×100 source, size is 100, x is 50 and y is
        // 0.
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap.Config config = source.getConfig();
        Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
        // createBitmap can return the source itself when the crop covers all of it, and recycling
        // it then would destroy the shader's input.
        if (squaredBitmap != source) {
            source.recycle();
        }
        // The source's config is read before a possible recycle.
        Bitmap bitmap = Bitmap.createBitmap(size, size, config == null ? Bitmap.Config.ARGB_8888 : config);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        float r = size / 2f;

        // The border circle is drawn at full radius, and the image circle is then drawn 2 px
        // smaller on top of it, leaving a 2 px ring.
        if (bordered) {
            Paint borderPaint = new Paint();
            borderPaint.setColor(Color.parseColor("#b3e0dc"));
            borderPaint.setAntiAlias(true);
            float borderWidth = 2f;
            canvas.drawCircle(r, r, r, borderPaint);
            canvas.drawCircle(r, r, r - borderWidth, paint);
        } else {
            canvas.drawCircle(r, r, r, paint);
        }

        // Picasso expects the input to be recycled when a new bitmap is returned; the square copy
        // is no longer needed once it has been drawn.
        squaredBitmap.recycle();
        return bitmap;
    }

    @Override
    public final String key() {
        // Picasso uses this key to tell cached results apart, so it must change whenever any of
        // the three fields changes.
        return "rounded(radius=" + radius + ", margin=" + margin + ", bordered=" + bordered + ")";
    }
}
