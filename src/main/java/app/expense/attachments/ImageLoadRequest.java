/*
 * Configuration block passed to the image loader for the attachment preview: it marks the request
 * as loading, stores the URL, sets the empty-image placeholder, and attaches
 * ImageLoadCompleteAction to reveal the views afterwards.
 */
package app.expense.attachments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import app.imageloader.ImageLoadConfig;

import com.zoho.expense.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ImageLoadRequest implements Function1 {
    public final Button $button;
    public final ImageView $image;
    public final String $url;
    public final View $view;

    public ImageLoadRequest(String str, View view, ImageView imageView, Button button) {
        this.$url = str;
        this.$view = view;
        this.$image = imageView;
        this.$button = button;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ImageLoadConfig loadImage = (ImageLoadConfig) obj;
        String url = this.$url;
        Intrinsics.checkNotNullParameter(url, "$url");
        Intrinsics.checkNotNullParameter(loadImage, "$this$loadImage");
        // Invoked with the loader's config object as receiver; the URL is stored in the config's
        // errorMessage field.
        loadImage.isLoading = true;
        loadImage.errorMessage = url;
        loadImage.placeholderRes = R.drawable.ic_zf_core_empty_image;
        loadImage.onStateChanged = new ImageLoadCompleteAction(this.$view, this.$image, this.$button);
        return Unit.INSTANCE;
    }
}
