/*
 * Forwards a long press on a text message to the chat fragment held by its TextMessageViewHolder.
 */
package app.chat.widgets;

import android.view.View;

import app.chat4.ChatRecord;

public final class MessageLongClickListener implements View.OnLongClickListener {
    public final ChatRecord message;
    public final TextMessageViewHolder textHolder;

    public MessageLongClickListener(TextMessageViewHolder textMessageViewHolder, ChatRecord chatRecord) {
        this.textHolder = textMessageViewHolder;
        this.message = chatRecord;
    }

    @Override
    public boolean onLongClick(View v) {
        // The fragment is read from the holder at press time, not at construction, so it follows
        // any later change to the holder's fragment field.
        textHolder.fragment.onMessageLongClicked(message);
        // Returning true consumes the long press, so no ordinary click is delivered after it.
        return true;
    }
}
