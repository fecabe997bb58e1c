package app.chat.widgets;

import android.content.Intent;
import android.view.View;

import com.zoho.livechat.android.provider.ChatProvider;

import broadcast.LocalBroadcast;
import app.chat4.ChatRecord;
import app.chat4.ChatSession;
import app.chat4.ItemMeta;
import app.chat2.ChatApp;
import app.chat.RequestTracker;

/**
 * Marks a failed upload as pending again, refreshes the chat, and restarts its upload.
 */
public final class ResendClickListener implements View.OnClickListener {
    public final ItemMeta itemMeta;
    public final ChatRecord record;
    public final ChatSession session;

    public ResendClickListener(ChatSession session, ChatRecord record, ItemMeta itemMeta) {
        this.session = session;
        this.record = record;
        this.itemMeta = itemMeta;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChatSession session = this.session;
        // Nothing happens when the session is null or has status 4.
        if (session != null && session.status != 4) {
            ChatRecord record = this.record;
            // The status is stored before the broadcast so the refreshed list shows the record in
            // its uploading state.
            record.status = 5;
            ChatProvider.updateRecord(view.getContext().getContentResolver(), record);
            Intent intent = new Intent("receivelivechat");
            intent.putExtra("message", "refreshchat");
            intent.putExtra("chid", record.chatId);
            LocalBroadcast.getInstance(ChatApp.LiveChatSdkHolder.context).sendBroadcast(intent);
            // The upload is keyed by the attachment URL, matching the pendingKeys checks made in
            // ChatImageHolder.
            RequestTracker.getInstance().startTaskOnce(this.itemMeta.url, session, record, false);
        }
    }
}
