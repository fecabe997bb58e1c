/*
 * Posts one chat message to its conversation on a separate thread and tracks the outcome in the
 * local message table. Before the body is written, the message row is set to status 3. A 204 reply
 * then sets status 5, while any other reply or exception sets 7. Every status change goes through
 * updateMessageStatus, which writes the row by MSGID and broadcasts a refresh for the chat. If the
 * error body carries code 6001, a ConversationStarter is launched for the chat with a
 * ValueSupplier callback; the message itself is not resent. A null conversationId skips all of
 * this.
 */
package app.conversation;

import util.StreamUtils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import app.chat.AppState;
import app.chat.ChatUtils;
import app.chat.ConversationStarter;
import app.chat2.ChatApp;
import app.chat4.ChatRecord;

import broadcast.LocalBroadcast;

import errors.ErrorParser;

import app.timeout.JsonParser;

import com.zoho.livechat.android.constants.UrlUtil;
import com.zoho.livechat.android.provider.ZohoLDContract;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.concurrent.ThreadPoolExecutor;

public final class MessageSender extends Thread {
    public final String chatId;
    public final String conversationId;
    public final ChatRecord message;
    /**
     * Optional extra data; when non-null it is converted to JSON text and sent under "meta".
     */
    public final Hashtable meta;

    public MessageSender(String str, ChatRecord chatRecord, Hashtable hashtable, String str2) {
        this.chatId = str;
        this.message = chatRecord;
        this.meta = hashtable;
        this.conversationId = str2;
    }

    /**
     * The status number is 1-based into MSGSTATUS.values(), so 3 picks values()[2]; 0 or a number
     * above the constant count throws ArrayIndexOutOfBoundsException. Callers here pass 3, 5 and
     * 7.
     */
    public final void updateMessageStatus(int i, String str) {
        Context context = ChatApp.LiveChatSdkHolder.context;
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues contentValues = new ContentValues();
        contentValues.put("STATUS", Integer.valueOf(ZohoLDContract.MSGSTATUS.values()[i - 1].value()));
        // Updates every row whose MSGID equals the given id; if no row matches, nothing changes,
        // but the broadcast is still sent.
        contentResolver.update(ZohoLDContract.ChatMessage.contenturi, contentValues, "MSGID=?", new String[]{str});
        // The local broadcast tells listeners on "receivelivechat" to refresh the chat given in
        // "chid", so the new status shows up.
        Intent intent = new Intent("receivelivechat");
        intent.putExtra("message", "refreshchat");
        intent.putExtra("chid", this.chatId);
        LocalBroadcast.getInstance(context).sendBroadcast(intent);
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        ChatRecord chatRecord = this.message;
        String str = this.conversationId;
        // With no conversation id, nothing is sent and the message keeps whatever status it
        // already had.
        if (str != null) {
            try {
                String format = UrlUtil.getServiceUrl()
                        + String.format("/visitor/v2/%1$s/conversations/%2$s/messages", ChatUtils.getScreenName(), str);
                boolean z = AppState.isRunning;
                HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(format).openConnection();
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setDoOutput(true);
                httpURLConnection.addRequestProperty("X-SIQ-Channel", "android");
                httpURLConnection.addRequestProperty("Content-Type", "application/json");
                httpURLConnection.addRequestProperty("X-Mobilisten-Version", "334");
                httpURLConnection.setRequestProperty("X-Mobilisten-Version-Name", "4.3.3");
                httpURLConnection.setRequestProperty("X-Mobilisten-Platform", ChatUtils.getPlatform());
                // Marked before the request body is written, so a failure during the write still
                // ends in the catch, which sets status 7.
                updateMessageStatus(3, chatRecord.msgId);
                HashMap hashMap = new HashMap();
                hashMap.put("text", chatRecord.text);
                // The local msgId is sent as the client message id, so the server copy can be tied
                // to this row.
                hashMap.put("client_message_id", chatRecord.msgId);
                if (ChatUtils.getSessionId() != null) {
                    hashMap.put("session_id", ChatUtils.getSessionId());
                }
                if (this.meta != null) {
                    hashMap.put("meta", JsonParser.toJson(this.meta));
                }
                StreamUtils.writeJson(httpURLConnection.getOutputStream(), hashMap);
                // Only 204 counts as delivered; every other code marks the message with status 7
                // before the error body is checked.
                if (httpURLConnection.getResponseCode() == 204) {
                    updateMessageStatus(5, chatRecord.msgId);
                } else {
                    updateMessageStatus(7, chatRecord.msgId);
                    // The error body is parsed for an error code; 6001 starts a new
                    // ConversationStarter for the chat looked up by chatId.
                    if (ErrorParser.getErrorCode(StreamUtils.readString(httpURLConnection.getErrorStream())) == 6001) {
                        ConversationStarter conversationStarter = new ConversationStarter(ChatUtils.getAppKey(), ChatUtils.getAccessKey(), new ValueSupplier());
                        conversationStarter.chat = ChatUtils.getChat(this.chatId);
                        conversationStarter.start();
                    }
                }
            } catch (Exception e) {
                // Any exception during request or response also marks the message with status 7;
                // nothing is rethrown.
                updateMessageStatus(7, chatRecord.msgId);
                ThreadPoolExecutor threadPoolExecutor = ChatUtils.executor;
                boolean z2 = AppState.isRunning;
            }
        }
    }
}
