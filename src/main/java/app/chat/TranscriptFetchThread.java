/*
 * Downloads a visitor's chat transcript on a background thread and either stores it or refreshes
 * the open chat screen. The caller sets the public fields before starting the thread. The request
 * URL carries the timezone offset, the stored anonymous id and the requested mode. A parsed list
 * is saved through QueueHandler.saveTranscript under the explicit session id or under the chat's
 * conversation id. When the parsed result is null, the fragment is refreshed on the UI thread
 * instead.
 */
package app.chat;

import com.zoho.livechat.android.constants.UrlUtil;

import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.TimeZone;
import java.util.concurrent.ThreadPoolExecutor;

import com.zoho.livechat.android.ui.fragments.ChatFragment;

import app.chat3.ChatHelper;
import app.chat3.UiUtils;
import app.timeout.JsonParser;
import app.chat4.ChatSession;
import util.StreamUtils;

public final class TranscriptFetchThread extends Thread {
    public String chatId;
    public ChatFragment chatFragment;
    public boolean conversationOnly;
    public String sessionId;
    public String visitorId;

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        ArrayList messages;
        try {
            String anonId = UiUtils.getPreferences().getString("annonid", null);
            // The offset is in minutes, so UTC+05:30 gives 19800000 / 60000 = 330; a missing
            // stored id is added as the text "null".
            String url = UrlUtil.getServiceUrl() + "/" + ChatUtils.getPortalName()
                    + "/getvisitortranscript.ls?tzoffset=" + TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000 + "&uid=" + anonId;
            boolean conversationOnly = this.conversationOnly;
            // Conversation mode asks for conversation=true and a JSON reply; otherwise the mobile
            // transcript type is requested.
            if (!conversationOnly) {
                url = url + "&type=mobile";
            } else {
                url = url + "&conversation=true";
            }
            String visitorId = this.visitorId;
            if (visitorId != null) {
                url = url + "&visitorid=" + visitorId;
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setInstanceFollowRedirects(true);
            if (conversationOnly) {
                connection.setRequestProperty("Accept", "application/json");
            }
            int responseCode = connection.getResponseCode();
            boolean debug = AppState.isRunning;
            // On an error status, the error body is read and discarded, and neither the cache nor
            // the screen is touched.
            if (responseCode != 200) {
                StreamUtils.readStream(connection.getErrorStream());
                return;
            }
            // The reply must parse to a JSON array; any other shape throws here and is logged
            // below.
            messages = (ArrayList) JsonParser.parse(StreamUtils.readStream(connection.getInputStream()));
        } catch (Exception e) {
            ThreadPoolExecutor executor = ChatUtils.executor;
            boolean debug = AppState.isRunning;
            Log.w("TranscriptFetchThread", "Transcript fetch failed for chat " + this.chatId, e);
            return;
        }
        String chatId = this.chatId;
        try {
            if (messages != null) {
                String sessionId = this.sessionId;
                // An explicit session id takes precedence over looking up the chat's conversation
                // id.
                if (sessionId != null) {
                    ChatHelper.messageCache.getClass();
                    QueueHandler.saveTranscript(sessionId, chatId, messages);
                    return;
                }
                // If no chat is found for this id, the lookup result is null, and the exception
                // from reading its id is caught below.
                ChatSession session = ChatUtils.getChat(chatId);
                QueueHandler queueHandler = ChatHelper.messageCache;
                String sessionKey = session.conversationId;
                queueHandler.getClass();
                QueueHandler.saveTranscript(sessionKey, chatId, messages);
                return;
            }
            ChatFragment chatFragment = this.chatFragment;
            if (chatFragment != null) {
                ChatFragment fragment = chatFragment;
                // Refresh the screen only if it still shows this chat
                if (fragment.chatId.equals(chatId)) {
                    // The refresh is posted to the UI thread because this thread cannot change
                    // views; a detached fragment throws here, and the catch below absorbs it.
                    fragment.getActivity().runOnUiThread(fragment::refresh);
                }
            }
        } catch (Exception e) {
            ThreadPoolExecutor executor = ChatUtils.executor;
            boolean debug = AppState.isRunning;
        }
    }
}
