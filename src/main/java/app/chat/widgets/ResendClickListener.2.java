package app.chat.widgets;

import android.content.Intent;
import android.view.View;

import broadcast.LocalBroadcast;
import app.chat4.ChatRecord;
import app.chat4.ChatSession;
import app.chat4.ItemMeta;
import app.chat2.ChatApp;
import app.chat.RequestTracker;

/**
 * Retries sending an audio message. It marks the record as sending, saves it, and asks the chat
 * screen to refresh.
 */
public final class ResendClickListener implements View.OnClickListener {
    public final ChatSession session;
    public final ChatRecord record;
    public final ItemMeta meta;

    public ResendClickListener(ChatSession session, ChatRecord record, ItemMeta meta) {
        this.session = session;
        this.record = record;
        this.meta = meta;
    }

    @Override
    public final void onClick(View v) {
        // Nothing is resent without a session or when the session state is 4.
        if (session == null || session.state == 4) return;

        // Status 5 is the pending state that AudioMessageViewHolder shows with upload progress.
        record.status = 5;
        com.zoho.livechat.android.provider.a_2.r(v.getContext().getContentResolver(), record);

        Intent intent = new Intent("receivelivechat");
        intent.putExtra("message", "refreshchat");
        intent.putExtra("chid", record.chatId);
        LocalBroadcast.getInstance(ChatApp.instance.context).send(intent);

        RequestTracker tracker = RequestTracker.getInstance();
        // startTaskOnce is keyed on the local path. The final flag is true for file names starting
        // with "log_".
        tracker.startTaskOnce(meta.url, session, record, meta.fileName.startsWith("log_"));
    }
}
