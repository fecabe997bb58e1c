package receipt;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * The transformation the screens load a receipt's thumbnail with: a receipt taller than wide is
 * cut to the square at its top (where the merchant, date and total start), any other image is
 * kept whole. Written from its callers, which pass it to ImageLoader as the transform.
 */
public final class ImageRequestOptions implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        if (source.getHeight() <= width) {
            return source;
        }
        Bitmap top = Bitmap.createBitmap(source, 0, 0, width, width);
        if (top != source) {
            source.recycle();
        }
        return top;
    }

    @Override
    public String key() {
        return "receipt_top_square";
    }
}
