package app.chat.widgets;

import android.view.View;

import app.chat.ChatUtils;
import app.chat4.RichMessage;

/**
 * Opens the card's link URL, but only while the owner has an image click listener set; a plain link opens at once.
 */
public final class LinkClickListener
        implements View.OnClickListener {

    public final ChatCardViewHolder owner;
    public final RichMessage linkMessage;

    /** A plain link, for the listener made from its URL (no owner then). */
    public final String url;

    public LinkClickListener(ChatCardViewHolder owner, RichMessage linkMessage) {
        this.owner = owner;
        this.linkMessage = linkMessage;
        this.url = null;
    }

    public LinkClickListener(String url) {
        this.owner = null;
        this.linkMessage = null;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        if (this.owner == null) {
            ChatUtils.openUrl(url);
            return;
        }

        if (this.owner.imageClickListener != null) {
            RichMessage message = this.linkMessage;
            Object url = message.displayCard.linkInfo.get("url");

            // The URL is opened only if the card's link info has a "url" entry. A card without
            // displayCard or linkInfo would throw here.
            if (url != null) {
                ChatUtils.openUrl(ChatUtils.asString(message.displayCard.linkInfo.get("url")));
            }
        }

    }
}
