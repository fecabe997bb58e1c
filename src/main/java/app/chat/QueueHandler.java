package app.chat;

import android.database.Cursor;

import app.chat2.ChatApp;
import app.chat4.ChatRecord;
import app.chat4.ChatSession;
import app.conversation.MessageSender;

import com.zoho.livechat.android.provider.ChatProvider;
import com.zoho.livechat.android.provider.ZohoLDContract;

import android.content.ContentResolver;
import android.content.Intent;

import app.chat4.ItemMeta;

import broadcast.LocalBroadcast;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.concurrent.Semaphore;

/**
 * The chat's sync thread ({@code ChatHelper.syncThread}): started once, then woken by {@link #process()}; each round
 * sends the stored messages that were never sent (status NOTSENT) into their chat's conversation. It also keeps what a
 * transcript of the service brings ({@link #saveTranscript}).
 */
public final class QueueHandler extends Thread {
    private static final Semaphore rounds = new Semaphore(1);

    public QueueHandler() {
        super("chat-sync");
        setDaemon(true);
    }

    /** Asks the running sync thread for another round. */
    public static void process() {
        if (rounds.availablePermits() == 0) {
            rounds.release();
        }
    }

    @Override
    public void run() {
        while (true) {
            try {
                rounds.acquire();
            } catch (InterruptedException e) {
                return;
            }
            try {
                sendUnsent();
            } catch (Exception e) {
                ChatUtils.log(e);
            }
        }
    }

    private static void sendUnsent() {
        Cursor cursor = ChatApp.LiveChatSdkHolder.context.getContentResolver().query(ZohoLDContract.ChatMessage.contenturi, null,
                "STATUS=?", new String[]{String.valueOf(ZohoLDContract.MSGSTATUS.NOTSENT.value())}, null);
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                ChatRecord record = new ChatRecord(cursor);
                ChatSession chat = ChatUtils.getChat(record.chatId);
                if (chat != null && chat.conversationId != null) {
                    new MessageSender(record.chatId, record, null, chat.conversationId).run();
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Keeps the messages of a transcript (TranscriptFetchThread) in the chat: each one the chat does not hold yet (by its
     * msgid), a text (mtype 12) as a text row, a file (mtype 20, its "msg" the file's meta) as an image, audio or file row
     * by its content type. The visitor's own messages ("$" senders) are kept on the device as they are sent. The open
     * chat screen is told to reload.
     */
    public static void saveTranscript(String conversationId, String chatId, ArrayList messages) {
        ContentResolver resolver = ChatApp.LiveChatSdkHolder.context.getContentResolver();
        for (Object item : messages) {
            Hashtable message = (Hashtable) item;
            String msgId = ChatUtils.asString(message.get("msgid"));
            String sender = ChatUtils.asString(message.get("sender"));
            if (msgId == null || sender == null || sender.startsWith("$") || ChatUtils.getMessage(msgId) != null) {
                continue;
            }
            ChatRecord record = new ChatRecord();
            record.chatId = chatId;
            record.convId = conversationId;
            record.sender = sender;
            record.displayName = ChatUtils.asString(message.get("dname"));
            record.msgId = msgId;
            record.sendTime = ChatUtils.toMillis(message.get("time"));
            record.createdTime = record.sendTime;
            record.status = ZohoLDContract.MSGSTATUS.DELIVERED.value();
            if (ChatUtils.parseInt(message.get("mtype")) == 20) {
                record.meta = new ItemMeta((Hashtable) message.get("msg"));
                String content = String.valueOf(record.meta.content);
                record.type = content.startsWith("image/") ? 3 : content.startsWith("audio/") ? 7 : 4;
            } else {
                record.type = 2;
                record.text = ChatUtils.asString(message.get("msg"));
            }
            ChatProvider.saveMessage(resolver, record, false);
        }
        Intent intent = new Intent("receivelivechat");
        intent.putExtra("message", "refreshchat");
        intent.putExtra("chid", chatId);
        LocalBroadcast.getInstance(ChatApp.LiveChatSdkHolder.context).sendBroadcast(intent);
    }
}
