/*
 * Forwards a click to the host adapter's fragment as a card image click, for the message captured
 * when the listener was created.
 */
package app.chat.widgets;

import android.view.View;

import app.chat4.ChatRecord;

public final class SelectClickListener implements View.OnClickListener {
    public final SelectionOptionsAdapter host;
    public final ChatRecord message;

    public SelectClickListener(SelectionOptionsAdapter host, ChatRecord message) {
        this.host = host;
        this.message = message;
    }

    @Override
    public final void onClick(View v) {
        host.fragment.onCardImageClick(message);
    }
}
