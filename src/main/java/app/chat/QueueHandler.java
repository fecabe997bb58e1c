package app.chat;

import android.database.Cursor;

import app.chat2.ChatApp;
import app.chat4.ChatRecord;
import app.chat4.ChatSession;
import app.conversation.MessageSender;

import com.zoho.livechat.android.provider.ZohoLDContract;

import java.util.concurrent.Semaphore;

/**
 * The chat's sync thread ({@code ChatHelper.syncThread}): started once, then woken by {@link #process()}; each round
 * sends the stored messages that were never sent (status NOTSENT) into their chat's conversation.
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
}
