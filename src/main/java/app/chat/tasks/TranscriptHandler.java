/*
 * Fetches a visitor's chat transcript with a GET to getvisitortranscript.mls and stores the
 * entries it returns. fetchTranscript builds the query from the visitor id, uvid, stored anonymous
 * id, the device's timezone offset and type "mobile". It enqueues the request only while
 * ConnectionState is CONNECTED, and logs enqueue errors. onResponse stores a non-empty "d" list
 * through QueueHandler.saveTranscript. The key is conversationId, or, when that is null, the ack
 * key of the session found by chatId. onSent, onCancel and onFailure do nothing.
 */
package app.chat.tasks;

import android.content.SharedPreferences;
import android.util.Log;

import app.chat.AppState;
import app.chat.ChatUtils;
import app.chat.QueueHandler;
import app.chat2.ChatApp;
import app.chat3.ChatHelper;
import app.chat3.UiUtils;
import app.chat4.ChatSession;
import app.realtime.messages.ListAccumulator;
import app.realtime.messages.RequestCallback;
import app.realtime.messages.RequestException;
import app.realtime.messages.SimpleRequest;
import app.error2.UnavailableException;
import app.timeout.JsonParser;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.TimeZone;
import java.util.concurrent.ThreadPoolExecutor;

public final class TranscriptHandler implements RequestCallback {
    /**
     * When set, it is the key the transcript is saved under; when null, chatId is used to find the
     * session whose ack key is used instead.
     */
    public final String conversationId;
    public final String chatId;
    public final String visitorId;
    public final String uvId;

    public TranscriptHandler(String conversationId, String chatId, String visitorId, String uvId) {
        this.conversationId = conversationId;
        this.chatId = chatId;
        this.visitorId = visitorId;
        this.uvId = uvId;
    }

    @Override
    public final void onSent() {
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onFailure() {
    }

    @Override
    public final void onResponse(ListAccumulator response, boolean success) {
        if (success && response != null) {
            ThreadPoolExecutor executor = ChatUtils.executor;
            boolean debug = AppState.isRunning;
            Object json = response.last;
            // The last element is written to JSON and parsed back so it can be read as a Hashtable
            // holding a "d" list.
            String str = JsonParser.toJson(json);
            Hashtable table = (Hashtable) JsonParser.parse(str);
            ArrayList dArr = (ArrayList) table.get("d");
            // A missing or empty "d" list saves nothing.
            if (dArr != null && !dArr.isEmpty()) {
                String chid = this.chatId;
                if (this.conversationId != null) {
                    ChatHelper.syncThread.getClass();
                    QueueHandler.saveTranscript(this.conversationId, chid, dArr);
                } else {
                    ChatSession chat = ChatUtils.getChat(chid);
                    QueueHandler queue = ChatHelper.syncThread;
                    String ack = chat.ackKey;
                    queue.getClass();
                    QueueHandler.saveTranscript(ack, chid, dArr);
                }
            }
        }
    }

    public final void fetchTranscript() {
        SharedPreferences prefs = UiUtils.getPreferences();
        Hashtable table = new Hashtable();
        if (this.visitorId != null) table.put("visitorid", this.visitorId);
        if (this.uvId != null) table.put("uvid", this.uvId);
        // The uid is the stored "annonid" preference, and it is sent only when present.
        if (prefs.getString("annonid", null) != null) table.put("uid", prefs.getString("annonid", null));
        // The timezone offset is the device's own current offset from UTC, in minutes.
        table.put("tzoffset", String.valueOf(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000));
        // For example, a device at UTC+5:30 gives 19800000 / 60000 = 330, and zones west of UTC
        // give negative values.
        table.put("type", "mobile");
        // While not connected, no request is made and no callback runs.
        if (ConnectionState.state == ConnectionState.ConnectionStatus.CONNECTED) {
            String url = ChatUtils.getPortalName() + "/getvisitortranscript.mls";
            SimpleRequest req = new SimpleRequest(url, table);
            req.method = "GET";
            req.callback = this;
            try {
                if (false) throw (RequestException) null;
                req.addHeader("X-Pex-Agent", UiUtils.getPexAgent());
                req.addHeader("X-Mobilisten-Version-Name", "4.3.3");
                req.addHeader("X-Mobilisten-Platform", ChatUtils.getPlatform());
                // The app and access keys are read from preferences on each call, not from
                // ChatUtils as in the add-visitor request.
                String appKey = prefs.getString("salesiq_appkey", null);
                String accessKey = prefs.getString("salesiq_accesskey", null);
                req.addHeader("X-appkey", appKey);
                req.addHeader("X-accesskey", accessKey);
                req.addHeader("X-bundleid", ChatApp.LiveChatSdkHolder.context.getPackageName());
                // A RequestException is logged with its reason field, and an UnavailableException
                // with its message; neither is retried.
                ConnectionState.enqueue(req);
            } catch (RequestException e) {
                Log.e("ZohoLiveDesk", e.reason);
            } catch (UnavailableException e2) {
                Log.e("ZohoLiveDesk", e2.getMessage());
            }
        }
    }
}
