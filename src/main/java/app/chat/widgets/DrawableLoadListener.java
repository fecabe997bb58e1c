/*
 * Icon callback for a MessageViewHolder. Method c shows the delivered drawable and method i shows
 * the fallback drawable. Both act only when the model is imageUrl, and both return true.
 */
package app.chat.widgets;

import android.graphics.drawable.Drawable;

public final class DrawableLoadListener implements dc.h_2<Drawable> {

    public final MessageViewHolder imageHolder;
    public final String imageUrl;
    public final Drawable fallbackDrawable;

    public DrawableLoadListener(MessageViewHolder imageHolder, String imageUrl, Drawable fallbackDrawable) {
        this.imageHolder = imageHolder;
        this.imageUrl = imageUrl;
        this.fallbackDrawable = fallbackDrawable;
    }

    @Override
    public boolean i(pb.q_2 e, Object model) {
        // The check uses reference equality, so an equal but different String object does not
        // match and leaves the icon unchanged.
        if (model == imageUrl) {
            imageHolder.iconView.setImageDrawable(fallbackDrawable);
        }

        return true;
    }

    @Override
    public boolean c(Drawable resource, Object model) {
        Drawable drawable = resource;
        if (model == imageUrl) {
            imageHolder.iconView.setImageDrawable(drawable);
        }

        return true;
    }
}
