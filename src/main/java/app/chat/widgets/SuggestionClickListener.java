/*
 * Sends a bot suggestion chip's text as a chosen option through the owner's chatFragment, with a
 * meta map of type "drop-down" whose value is the same text.
 */
package app.chat.widgets;

import android.view.View;

import java.util.Hashtable;

public final class SuggestionClickListener
        implements View.OnClickListener {

    public final BotCardViewHolder owner;
    public final String suggestion;

    public SuggestionClickListener(BotCardViewHolder owner, String suggestion) {
        this.owner = owner;
        this.suggestion = suggestion;
    }

    @Override
    public final void onClick(View view) {
        Hashtable meta = new Hashtable();
        meta.put("type", "drop-down");
        meta.put("value", this.suggestion);

        this.owner.chatFragment.sendOption(this.suggestion, meta);
    }
}
