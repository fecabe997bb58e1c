/*
 * Turns an incoming chat message table into a type-5 chat record for an existing session. It
 * passes that record and then the updated session to a_2, and broadcasts a refresh for the chat.
 * The outer table supplies the chat id, sender and display name. Its nested "msg" table supplies
 * the time, the body and the item metadata.
 */
package app.chat.tasks;

import android.content.ContentResolver;
import android.content.Intent;

import broadcast.LocalBroadcast;
import app.chat.ChatUtils;
import app.chat2.ChatApp;
import app.chat4.ChatRecord;
import app.chat4.ChatSession;
import app.chat4.ItemMeta;
import app.timeout.JsonParser;
import com.zoho.livechat.android.provider.a_2;

import java.util.Hashtable;

public final class IncomingMessageTask implements Runnable {

    public final Hashtable messageData;
    public final ContentResolver resolver;

    public IncomingMessageTask(Hashtable messageData, ContentResolver resolver) {
        this.messageData = messageData;
        this.resolver = resolver;
    }

    @Override
    public final void run() {
        Hashtable root = messageData;
        String chatId = ChatUtils.chatIdOf(ChatUtils.asText(root.get("chid")));
        ChatSession session = ChatUtils.findSession(chatId);
        // An unknown chat id ends the task before the nested table is read.
        if (session == null) return;

        // If "msg" is absent, raw is null and readLongField throws NullPointerException on
        // source.get.
        Hashtable raw = (Hashtable) root.get("msg");
        long arrivedAt = MessageFieldReader.readLongField("time", raw);

        String id = session.chatId;
        String sender = ChatUtils.asText(root.get("sender"));
        ItemMeta attachedItem = new ItemMeta(raw);
        String displayName = ChatUtils.asText(root.get("dname"));

        String bodyText;
        // The nested table may itself hold a "msg" key. Only then is the body set and the session
        // updated from it; otherwise the record has a null body.
        if (raw.containsKey("msg")) {
            bodyText = ChatUtils.asText(raw.get("msg"));
            session.updateFrom(raw);
        } else {
            bodyText = null;
        }

        a_2 provider = a_2.INSTANCE;

        ChatRecord msg1 = new ChatRecord();
        msg1.messageIndex = -1;
        msg1.identity = session.identity;
        msg1.chatId = id;
        msg1.sender = sender;
        msg1.displayName = displayName;
        msg1.messageId = null;
        // The message time goes into sentAt. arrivedAt stays 0, unlike the applogs record in
        // ChatUpdateTask, which fills both.
        msg1.sentAt = arrivedAt;
        msg1.arrivedAt = 0L;
        msg1.type = 5;
        msg1.body = bodyText;
        msg1.state = 23;
        msg1.busy = false;
        msg1.parentMessageId = null;
        msg1.attachedItem = attachedItem;
        msg1.dedupKey = null;
        a_2.r(resolver, msg1);

        // lastMessage is parsed from the nested table, not the outer one.
        session.lastMessage = JsonParser.parse(raw);

        // traceCursor takes the message's own time instead of a clock reading.
        session.traceCursor = arrivedAt;
        provider.q(resolver, session, true);

        Intent intent = new Intent("receivelivechat");
        intent.putExtra("message", "refreshchat");
        intent.putExtra("chid", session.chatId);
        LocalBroadcast.getInstance(ChatApp.LiveChatSdkHolder.context).sendBroadcast(intent);
    }
}
