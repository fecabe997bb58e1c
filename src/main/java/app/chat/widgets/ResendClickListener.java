/*
 * Retries sending an attachment record unless the session is null or has status 4. It marks the
 * record status 5, saves it through ChatProvider, broadcasts a "refreshchat" message for the
 * record's chat id, and asks RequestTracker to start the task for meta.url.
 */
package app.chat.widgets;

import android.content.Intent;
import android.view.View;

import app.chat.RequestTracker;
import app.chat4.ChatRecord;
import app.chat4.ChatSession;
import app.chat4.ItemMeta;
import app.chat2.ChatApp;

import com.zoho.livechat.android.provider.ChatProvider;

import broadcast.LocalBroadcast;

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
    public final void onClick(View view) {
        if (session != null && session.status != 4) {
            // The status is saved before the broadcast, so receivers that reload the record see
            // status 5.
            record.status = 5;
            ChatProvider.updateRecord(view.getContext().getContentResolver(), record);
            Intent updateIntent = new Intent("receivelivechat");
            updateIntent.putExtra("message", "refreshchat");
            updateIntent.putExtra("chid", record.chatId);
            LocalBroadcast.getInstance(ChatApp.LiveChatSdkHolder.context).sendBroadcast(updateIntent);
            // The last argument is true when the file name begins with "log_".
            RequestTracker.getInstance().startTaskOnce(meta.url, session, record, meta.fileName.startsWith("log_"));
        }
    }
}
