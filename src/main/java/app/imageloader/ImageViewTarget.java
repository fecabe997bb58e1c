/*
 * Puts coil Images into an ImageView and reports the outcome through the config's onStateChanged
 * callback. showDrawable converts a possibly null image with the context's resources and then
 * reports ErrorState. showResultIfTagMatches applies a result only when the view's tag equals
 * config.errorMessage, and reports SuccessState only in that case.
 */
package app.imageloader;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import coil3.Image;
import coil3.Image_androidKt;

import kotlin.jvm.internal.Intrinsics;

// Class: app.imageloader.ImageViewTarget
public final class ImageViewTarget {

    public final Context context;
    public final ImageView imageView;
    public final ImageLoadConfig config;

    /**
     * Only imageView is null-checked; context is used when an image is converted, and config is
     * used on every call of either method.
     */
    public ImageViewTarget(Context context, ImageView imageView, ImageLoadConfig config) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        this.context = context;
        this.imageView = imageView;
        this.config = config;
    }

    public final void showDrawable(Image image) {
        Drawable drawable;
        if (image != null) {
            Resources resources = this.context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
            drawable = Image_androidKt.asDrawable(image, resources);
        } else {
            // A null image clears the view rather than leaving the previous drawable.
            drawable = null;
        }
        this.imageView.setImageDrawable(drawable);
        // ErrorState is reported whether or not an image was shown.
        this.config.onStateChanged.invoke(ImageState.ErrorState.INSTANCE);
    }

    public final void showResultIfTagMatches(Image result) {
        Intrinsics.checkNotNullParameter(result, "result");
        ImageView imageView = this.imageView;
        // The tag is read with the view's own id as key; on a mismatch the view is left unchanged
        // and no callback runs.
        if (Intrinsics.areEqual(imageView.getTag(imageView.getId()), this.config.errorMessage)) {
            Resources resources = this.context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
            imageView.setImageDrawable(Image_androidKt.asDrawable(result, resources));
            this.config.onStateChanged.invoke(ImageState.SuccessState.INSTANCE);
        }
    }
}
