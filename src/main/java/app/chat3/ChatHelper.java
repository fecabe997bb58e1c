/*
 * Holds process-wide static chat state: a connector, a tracker, view groups keyed by integer, and
 * one shared queue thread. startSync starts or re-triggers that thread only when the account,
 * online and chat-enabled checks all pass. getElapsedTime measures time since a stored "stime"
 * preference, and markChatRefreshed updates chat status rows and then broadcasts a refresh.
 */
package app.chat3;

import android.content.ContentValues;
import android.content.Intent;
import android.util.Log;
import android.view.ViewGroup;

import app.chat.AppState;
import app.chat.ChatUtils;
import app.chat.QueueHandler;
import app.realtime.messages.RequestCallback;
import app.chat2.ChatApp;
import app.chat2.VisitorChat;
import app.chat4.ItemMeta;
import app.conversation.ConversationConnector;

import com.zoho.livechat.android.provider.ProviderContracts;

import broadcast.LocalBroadcast;

import java.util.HashMap;

import analytics.AnalyticsTracker;

public final class ChatHelper {

    public static ConversationConnector connector;

    public static ItemMeta manager;

    public static final HashMap<Integer,ViewGroup> viewGroups=new HashMap<>();

    public static boolean started=false;
    public static final QueueHandler syncThread=new QueueHandler();
    /** The sync thread, as the transcript's reader names it. */
    public static final QueueHandler messageCache=syncThread;

     public static final VisitorChat pollTask=new VisitorChat();

     public static AnalyticsTracker sessionStore;

    public static RequestCallback messageSender;

    public static void startSync(){
        try{
            // All three checks must pass; otherwise the call does nothing.
            if(ChatUtils.isAccountReady() && ChatUtils.isOnlineMode() &&
                    ChatUtils.isChatEnabled()){
                // start the sync thread once, afterwards trigger it again
                if(!syncThread.isAlive()){
                    // A Thread can be started only once, so once it is alive later calls go to
                    // QueueHandler.process instead.
                    syncThread.start();
                }else{
                    QueueHandler.process();
                }
            }
        }catch (Exception e){
            Log.e("ZohoLiveDesk", e.toString());
            if(AppState.isRunning){

            }
        }
    }

    /** {@link #getElapsedTime()}, as the retry of a failed upload reads it. */
    public static long currentTime() {
        return getElapsedTime();
    }

    public static Long getElapsedTime() {
        // A missing "stime" defaults to "0", which makes the result the full current epoch time in
        // milliseconds.
        String mSuspendTime = UiUtils.getPreferences().getString("stime", String.valueOf(0));
        long cTime = System.currentTimeMillis();
        // For example, stime 1000 and now 5000 gives 4000; a non-numeric stored value throws
        // NumberFormatException.
        return cTime - Long.valueOf(mSuspendTime);
    }

    public static void markChatRefreshed(String mChatID) {
        try {
            ContentValues mChatValues = new ContentValues();
            mChatValues.put("STATUS", 25);
            // Sets STATUS to 25 only on this chat's rows whose STATUS is at most 20 and whose TYPE
            // is 3, 38, 4 or 7.
            ChatApp.LiveChatSdkHolder.context.getContentResolver().update(ProviderContracts.ChatStatusUris.CONTENT_URI, mChatValues,
                    "CHATID =? AND  STATUS<=? and ( TYPE=? or TYPE=? or TYPE=? or TYPE=?)",
                    new String[]{mChatID, String.valueOf(20), String.valueOf(3), String.valueOf(38), String.valueOf(4), String.valueOf(7)});
            Intent refreshChat = new Intent("receivelivechat");
            refreshChat.putExtra("message", "refreshchat");
            refreshChat.putExtra("chid", mChatID);
            // Local receivers registered for "receivelivechat" get "refreshchat" with the chat id
            // in "chid".
            LocalBroadcast.getInstance(ChatApp.LiveChatSdkHolder.context).sendBroadcast(refreshChat);
        } catch (Exception e) {
            // Failures in the update or the broadcast are logged, not rethrown.
            Log.e("ZohoLiveDesk", e.toString());
        }

    }
}
