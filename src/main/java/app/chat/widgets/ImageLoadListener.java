/*
 * Glide request listener for a message holder's avatar. A loaded drawable is shown only when the
 * request's model is the same object as the tag given at construction, and a failed load shows the
 * placeholder.
 */
package app.chat.widgets;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadListener implements RequestListener<Drawable> {
    public final Drawable placeholder;
    public final String tag;
    public final MessageViewHolder2 owner;

    public ImageLoadListener(MessageViewHolder2 owner, Drawable drawable, String tag) {
        this.owner = owner;
        this.placeholder = drawable;
        this.tag = tag;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        // The check is by reference, so an equal string held in a different object does not match,
        // and the result is ignored.
        if (model == this.tag) {
            this.owner.avatarView.setImageDrawable(drawable);
        }
        // Returning true tells Glide that the listener handled the result, so Glide does not set
        // the target itself.
        return true;
    }

    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Failure shows the placeholder whatever the model is.
        this.owner.avatarView.setImageDrawable(this.placeholder);
        return true;
    }

}
