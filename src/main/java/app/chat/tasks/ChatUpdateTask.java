/*
 * Runs one of two unrelated jobs on whatever thread executes it, chosen by the kind given at
 * construction. Kind 0 treats the payload as a message table and, for "applogs" messages with a
 * known session, builds a local chat record, passes it and then the updated session to a_2, and
 * broadcasts a refresh for that chat. Any other kind treats the payload as an
 * AddPRLineItemActivity and shows its autocomplete "add new" view with a click listener attached.
 */
package app.chat.tasks;

import activities.purchaserequest.AddPRLineItemActivity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.view.View;

import app.autocomplete3.AutocompleteFragment;
import broadcast.LocalBroadcast;
import app.chat.ChatUtils;
import app.chat2.ChatApp;
import app.chat3.ChatHelper;
import app.chat4.ChatRecord;
import app.chat4.ChatSession;
import picker.BusArrivalCityItemClickListener;
import app.timeout.JsonParser;
import com.zoho.livechat.android.provider.a_2;
import listeners.StringConcatUtils;

import java.util.Hashtable;

public final class ChatUpdateTask implements Runnable {

    /**
     * The payload's type must match the kind: a Hashtable for kind 0, an AddPRLineItemActivity for
     * any other value; a mismatched pair throws ClassCastException inside run.
     */
    public final Object payload;
    public final int kind;

    public ChatUpdateTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                handlePlaceholderMessage((Hashtable) payload);
                break;
            // Every kind except 0, negative values included, lands here.
            default:
                revealTextEntry((AddPRLineItemActivity) payload);
                break;
        }
    }

    private static void handlePlaceholderMessage(Hashtable<Object, Object> hashtable) {
        Object typeObj = hashtable.get("type");
        // Only type "applogs" is handled; a missing or different type returns without any effect.
        if (typeObj != null && typeObj.equals("applogs")) {
            if (!hashtable.containsKey("id")) return;
            String chatId = ChatUtils.recordIdOf(ChatUtils.asText(hashtable.get("id")));
            ChatSession session = ChatUtils.findSession(chatId);
            // With no matching session, nothing is written and nothing is broadcast.
            if (session == null) return;
            // A single clock reading supplies messageId, sentAt and arrivedAt, so all three carry
            // the same time.
            long currentTimeMillis = ChatHelper.getElapsedTime();
            String sessionChatId = session.chatId;
            String senderId = session.senderId;
            String messageId = StringConcatUtils.concat("", currentTimeMillis);
            String displayName = session.displayName;
            ChatRecord msg = new ChatRecord();
            msg.messageIndex = -1;
            msg.identity = session.identity;
            msg.chatId = sessionChatId;
            msg.sender = senderId;
            msg.displayName = displayName;
            msg.messageId = messageId;
            msg.sentAt = currentTimeMillis;
            msg.arrivedAt = currentTimeMillis;
            msg.type = 26;
            msg.body = null;
            msg.state = 23;
            msg.busy = false;
            msg.parentMessageId = null;
            msg.attachedItem = null;
            msg.dedupKey = null;
            ContentResolver cr = ChatApp.LiveChatSdkHolder.context.getContentResolver();
            a_2 provider = a_2.INSTANCE;
            a_2.l(cr, msg, false);
            // The counter is raised only after the record has been passed to a_2.l.
            session.localMessageCounter++;
            Activity currentActivity = ChatApp.LiveChatSdkHolder.currentActivity;
            ChatApp.ChatSdkIds.reset();
            // This is a second clock reading, so traceCursor can be later than the record's own
            // timestamp.
            session.traceCursor = ChatHelper.getElapsedTime();
            session.lastMessage = JsonParser.parse(hashtable);
            // The session goes to q only after traceCursor and lastMessage are set, so those two
            // values are included.
            provider.q(cr, session, false);
            Intent intent = new Intent("receivelivechat");
            intent.putExtra("message", "refreshchat");
            // The chat id is included so receivers can tell which conversation to refresh.
            intent.putExtra("chid", session.chatId);
            LocalBroadcast.getInstance(ChatApp.LiveChatSdkHolder.context).sendBroadcast(intent);
        }
    }

    private static void revealTextEntry(AddPRLineItemActivity activity) {
        AutocompleteFragment autofrag = activity.autocompleteFragment;
        if (autofrag != null) {
            autofrag.getAddNewDataView().setVisibility(View.VISIBLE);
        }
        // The field is read and null-checked again here, so the listener is set only if the
        // fragment is present at this point.
        AutocompleteFragment autofrag2 = activity.autocompleteFragment;
        if (autofrag2 != null) {
            autofrag2.getAddNewDataView().setOnClickListener(new BusArrivalCityItemClickListener(2, activity));
        }
    }
}
