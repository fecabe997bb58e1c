package app.chat;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;

import broadcast.LocalBroadcast;
import com.zoho.livechat.android.provider.ChatProvider;
import app.chat2.ChatApp;
import app.chat4.ChatRecord;
import app.chat4.ChatSession;
import app.chat4.RichMessage;
import app.chat3.UiUtils;

// Keeps a temporary record of an outgoing message while it is being sent and refreshes the chat afterwards.
public final class PendingMessageTask implements Runnable {
    public final long timestamp;
    public final String senderName;
    public final String chatId;
    public final String sessionId;
    public final RichMessage source;
    // Visitor field key ("visitor_name", "visitor_email" or "visitor_phone") whose stored value is copied into the chat.
    public final String visitorField;
    // Temporary record kept while the message is being sent.
    public final ChatRecord chatMessage;
    public final boolean isSent;
    public final String message;
    // Intent reused for the refresh broadcasts.
    public Intent intent;

    // Creates the temporary record and adds it to the list of messages being sent.
    public PendingMessageTask(String text, long timestamp, String senderName, String chatId, String sessionId, RichMessage source, int type, String visitorField, boolean isSent, String message) {
        this.timestamp = timestamp;
        this.senderName = senderName;
        this.chatId = chatId;
        this.sessionId = sessionId;
        this.source = source;
        this.visitorField = visitorField;
        this.isSent = isSent;
        this.message = message;

        // The timestamp doubles as the temporary message id, so two messages created in the same
        // millisecond share an id.
        String valueOf = String.valueOf(timestamp);
        ChatRecord chatRecord = new ChatRecord();
        // The id -1 and status 23 mark this record as local and not yet stored.
        chatRecord.id = -1;
        chatRecord.convId = senderName;
        chatRecord.chatId = chatId;
        // The constructor argument named message is stored as the sender, and sessionId is stored
        // as the display name.
        chatRecord.sender = message;
        chatRecord.displayName = sessionId;
        chatRecord.msgId = valueOf;
        chatRecord.sendTime = timestamp;
        chatRecord.createdTime = timestamp;
        chatRecord.type = type;
        chatRecord.text = text;
        chatRecord.status = 23;
        chatRecord.isBot = isSent;
        chatRecord.respondedValue = null;
        chatRecord.meta = null;
        chatRecord.msgMeta = source;
        this.chatMessage = chatRecord;

        // Registered at construction, before run, so the record can be shown while the send is in
        // progress.
        AppState.pendingMessages.add(chatRecord);
    }

    // Sends the message, refreshes the chat list, removes the temporary record,
    // copies the stored visitor detail into the chat if requested and refreshes the chat.
    @Override
    public final void run() {
        ChatRecord chatMsg = this.chatMessage;
        String chatId = this.chatId;

        RichMessage richMessage = this.source;
        boolean isSent = this.isSent;

        String message = this.message;

        // The list refresh is broadcast only after this call returns.
        ChatUtils.sendMessage(this.senderName, chatId, this.timestamp, message, this.sessionId, richMessage, isSent);

        this.intent = new Intent("receivelivechat");
        this.intent.putExtra("message", "refreshchatlist");
        this.intent.putExtra("chid", chatId);
        LocalBroadcast.getInstance(ChatApp.LiveChatSdkHolder.context).sendBroadcast(this.intent);

        try {
            // The 1.5 second wait happens before the sync and before the temporary record is
            // removed.
            Thread.sleep(1500L);
            ChatUtils.syncChat(chatId);
            Context context = ChatApp.LiveChatSdkHolder.context;
            ContentResolver cr = context.getContentResolver();
            ChatProvider chatProvider = ChatProvider.INSTANCE;
            // Runs before the in-memory record is removed.
            ChatProvider.saveMessage(cr, chatMsg, false);
            AppState.pendingMessages.remove(chatMsg);
            String field = this.visitorField;

            if (field != null) {
                String value = null;
                // Only the name is checked for blank; email and phone are copied even when empty.
                if (field.equalsIgnoreCase("visitor_name")) {
                    String string = UiUtils.getPreferences().getString("livechatname", null);
                    if (!ChatUtils.isBlank(string)) {
                        value = string;
                    }
                } else if (field.equalsIgnoreCase("visitor_email")) {
                    value = UiUtils.getPreferences().getString("livechatemail", null);
                } else if (field.equalsIgnoreCase("visitor_phone")) {
                    value = UiUtils.getPreferences().getString("livechatphone", null);
                }

                // Nothing is written when the preference is missing, and nothing is written for an
                // unknown field key.
                if (value != null) {
                    ChatSession chatInfoByChatId = ChatUtils.getChatByChatId(chatId);
                    if (chatInfoByChatId != null) {
                        chatInfoByChatId.visitorInfo = value;
                        chatProvider.saveSession(cr, chatInfoByChatId, false);
                    }
                }
            }
            this.intent = new Intent("receivelivechat");
            this.intent.putExtra("message", "refreshchat");
            this.intent.putExtra("chid", chatId);

            LocalBroadcast.getInstance(ChatApp.LiveChatSdkHolder.context).sendBroadcast(this.intent);
        } catch (InterruptedException e) {
            boolean isRunning = AppState.isRunning;
        }
        try {
            // This second pause always runs, even after an interrupt.
            Thread.sleep(1500L);
        } catch (InterruptedException e) {
            boolean isRunning = AppState.isRunning;
        }
    }
}
