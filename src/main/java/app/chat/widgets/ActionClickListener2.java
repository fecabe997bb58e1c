/*
 * Handles a tap by passing a fixed payload string to the owning adapter's holder callback, which
 * is cast to ChatFragment and given the payload and null through b1; a null callback does nothing.
 */
package app.chat.widgets;

import android.view.View;

import app.callbacks.ChatCallback;

import com.zoho.livechat.android.ui.fragments.ChatFragment;

public final class ActionClickListener2 implements View.OnClickListener {
    public final MessageViewHolder2.BotSuggestionAdapter owner;
    public final String payload;

    public ActionClickListener2(MessageViewHolder2.BotSuggestionAdapter owner, String payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        ChatCallback callback = owner.holder.callback;
        if (callback != null) {
            ((ChatFragment) callback).b1(payload, null);
        }
    }
}
