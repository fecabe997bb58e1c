/*
 * Picasso transformation that scales a bitmap until its longer side meets a bound, keeping the
 * aspect ratio: landscape images are fitted to maxWidth, portrait and square ones to maxHeight.
 * key() names the bounds so that Picasso caches results per size.
 */
package app.settings;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

public final class ScaleBitmapProcessor implements Transformation {
    public final int maxHeight;
    public final int maxWidth;

    public ScaleBitmapProcessor(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    @Override
    public final Bitmap transform(Bitmap source) {
        boolean shouldResizeBasedOnWidth;
        int resizeWidth;
        int resizeHeight;
        double aspectRatio;
        // Strictly wider means landscape. For example, 4000x3000 with maxWidth 1024 gives ratio
        // 0.75, so 1024x768; portrait 3000x4000 with maxHeight 768 gives 576x768.
        if (source.getWidth() > source.getHeight()) {
            shouldResizeBasedOnWidth = true;
        } else {
            shouldResizeBasedOnWidth = false;
        }
        if (shouldResizeBasedOnWidth) {
            aspectRatio = ((double) source.getHeight()) / ((double) source.getWidth());
            resizeWidth = this.maxWidth;
            // The cast truncates: 1000x333 scaled to width 100 gives 33.3, so 33. Smaller images
            // are enlarged too, since nothing compares them with the bounds.
            resizeHeight = (int) (((double) resizeWidth) * aspectRatio);
        } else {
            aspectRatio = ((double) source.getWidth()) / ((double) source.getHeight());
            resizeHeight = this.maxHeight;
            resizeWidth = (int) (((double) resizeHeight) * aspectRatio);
        }
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(source, resizeWidth, resizeHeight, false);
        // Picasso expects the source to be recycled when a new bitmap is returned, but never when
        // the same one comes back.
        if (scaledBitmap != source) {
            source.recycle();
        }
        return scaledBitmap;
    }

    @Override
    public final String key() {
        // For example, 1024 and 768 give "1024x768", so transformations with equal bounds share
        // cache entries.
        StringBuilder sb = new StringBuilder();
        sb.append(this.maxWidth);
        sb.append('x');
        sb.append(this.maxHeight);
        return sb.toString();
    }
}
