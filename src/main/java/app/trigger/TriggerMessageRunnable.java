/*
 * Turns a trigger message payload into a chat record in the fixed "trigger_temp_chid" chat. run
 * reads the sender and name and takes a timestamp. It goes on only when a non-null "meta" table is
 * present, and builds a RichMessage from it. With a positive typing delay it shows and broadcasts
 * a typing indicator, sleeps, removes the indicator, calls addTriggerMessage and sleeps again;
 * otherwise it adds the message at once. addTriggerMessage writes the record through the provider,
 * raises the session's unread count, posts a TempChatMessageRunnable to the shared handler for the
 * notification, and broadcasts a chat refresh.
 */
package app.trigger;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;

import app.chat.AppState;
import app.chat.ChatUtils;

import app.chat2.ChatApp;

import app.chat3.ChatHelper;

import app.chat4.ChatRecord;
import app.chat4.ChatSession;
import app.chat4.RichMessage;

import broadcast.LocalBroadcast;

import com.zoho.livechat.android.provider.a_2;

import common.AppDelegate;

import java.util.Hashtable;

public final class TriggerMessageRunnable implements Runnable {

    /**
     * run reads this payload table by key: "sender", "dname" and "meta" in run, and "msg", "dname"
     * and "msgid" in addTriggerMessage. It must be non-null before run.
     */
    public Hashtable data;
    public String visitorId;

    /**
     * Builds a ChatRecord with id -1, status 23 and delivered set, keyed to the fixed trigger chat
     * id. The given time is used for both time and serverTime, and the record is handed to the
     * provider.
     */
    public final void addTriggerMessage(RichMessage richMessage, String visitorId, String sender, long time) {
        AppDelegate appDelegate = ChatApp.LiveChatSdkHolder.context;
        ContentResolver contentResolver = appDelegate.getContentResolver();
        String message = ChatUtils.asString(this.data.get("msg"));
        String displayName = ChatUtils.asString(this.data.get("dname"));
        String messageId = ChatUtils.asString(this.data.get("msgid"));
        int messageType = richMessage.resolveInputType(2);
        a_2 provider = a_2.INSTANCE;
        ChatRecord chatRecord = new ChatRecord();
        chatRecord.id = -1;
        chatRecord.visitorId = visitorId;
        chatRecord.chatId = "trigger_temp_chid";
        chatRecord.sender = sender;
        chatRecord.displayName = displayName;
        chatRecord.messageId = messageId;
        chatRecord.time = time;
        chatRecord.serverTime = time;
        chatRecord.messageType = messageType;
        chatRecord.message = message;
        chatRecord.status = 23;
        chatRecord.delivered = true;
        chatRecord.attachment = null;
        chatRecord.extras = null;
        chatRecord.richMessage = richMessage;
        a_2.r(contentResolver, chatRecord);
        // If no session exists for the trigger chat, the unread count and session write are
        // skipped, but the notification post and the refresh broadcast still happen.
        ChatSession chatSession = ChatUtils.getChatSession("trigger_temp_chid");
        if (chatSession != null) {
            chatSession.unreadCount++;
            Activity activity = ChatApp.LiveChatSdkHolder.currentActivity;
            ChatApp.ChatSdkIds.getId();
            provider.q(contentResolver, chatSession, false);
        }
        ChatApp.LiveChatSdkHolder.handler.post(new TempChatMessageRunnable(time, sender, displayName, message, visitorId));
        Intent intent = new Intent("receivelivechat");
        intent.putExtra("message", "refreshchat");
        intent.putExtra("chid", "trigger_temp_chid");
        LocalBroadcast.getInstance(appDelegate).sendBroadcast(intent);
    }

    @Override
    public final void run() {
        String sender = ChatUtils.asString(this.data.get("sender"));
        String displayName = ChatUtils.asString(this.data.get("dname"));
        long elapsedTime = ChatHelper.getElapsedTime();
        Hashtable data = this.data;
        String visitorId = this.visitorId;
        if (data.containsKey("meta")) {
            Hashtable meta = (Hashtable) data.get("meta");
            if (meta != null) {
                RichMessage richMessage = new RichMessage(meta);
                // typingDelay is multiplied by 1000; for example, 3 gives 3000 ms. A zero or
                // negative result skips the typing indicator and adds the message at once.
                int i = richMessage.typingDelay * 1000;
                if (i > 0) {
                    // Show the typing indicator for the configured delay before adding the message
                    ChatUtils.showTypingIndicator(visitorId, "trigger_temp_chid", elapsedTime, sender, displayName, richMessage, true);
                    Intent intent = new Intent("receivelivechat");
                    intent.putExtra("message", "refreshchatlist");
                    intent.putExtra("chid", "trigger_temp_chid");
                    LocalBroadcast.getInstance(ChatApp.LiveChatSdkHolder.context).sendBroadcast(intent);
                    try {
                        // An interrupt is caught and not rethrown, so the indicator is still
                        // removed and the message is added earlier than planned.
                        Thread.sleep(i);
                    } catch (InterruptedException e) {
                        boolean running = AppState.isRunning;
                    }
                    ChatUtils.removeTypingIndicator("trigger_temp_chid");
                    // elapsedTime was read before the sleep, so the message carries the time run
                    // began, not the time it appears.
                    addTriggerMessage(richMessage, visitorId, sender, elapsedTime);
                    try {
                        // This sleep holds the thread for half the delay again, so the whole run
                        // takes 1.5 times the delay; for example, 4500 ms for a 3000 ms delay.
                        Thread.sleep(i / 2);
                    } catch (InterruptedException e) {
                        boolean running = AppState.isRunning;
                    }
                } else {
                    addTriggerMessage(richMessage, visitorId, sender, elapsedTime);
                }
            }
        }
    }
}
