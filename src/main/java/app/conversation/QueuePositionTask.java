/*
 * Asks the server for queue positions of several conversations on a background thread. The ids are
 * posted as a JSON list. On a 200 reply, the body's "data" object goes to
 * QueueHandler.updateQueuePositions. Other codes and exceptions leave the positions as they were.
 */
package app.conversation;

import com.zoho.livechat.android.constants.UrlUtil;

import app.chat.AppState;
import app.chat.ChatUtils;
import app.chat.QueueHandler;

import app.timeout.JsonParser;

import util.StreamUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.concurrent.ThreadPoolExecutor;

public final class QueuePositionTask extends Thread {
    public final ArrayList conversationIds;

    public QueuePositionTask(ArrayList arrayList) {
        this.conversationIds = arrayList;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        try {
            String format = UrlUtil.getServiceUrl()
                    + String.format("/visitor/v2/%1$s/conversations/queue/position", ChatUtils.getScreenName());
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(format).openConnection();
            // Headers come from the shared helper here, instead of being set one by one as in the
            // other senders.
            ChatUtils.setHeaders(httpURLConnection);
            httpURLConnection.setRequestMethod("POST");
            HashMap hashMap = new HashMap();
            // The whole list goes in one request under "conversation_ids"; an empty list is still
            // sent.
            hashMap.put("conversation_ids", this.conversationIds);
            StreamUtils.writeJson(httpURLConnection.getOutputStream(), hashMap);
            if (httpURLConnection.getResponseCode() == 200) {
                String m = StreamUtils.readString(httpURLConnection.getInputStream());
                boolean z = AppState.isRunning;
                // The body must parse to an object; otherwise the casts throw ClassCastException,
                // which the catch below absorbs, and no positions are updated.
                QueueHandler.updateQueuePositions((Hashtable) ((Hashtable) JsonParser.parse(m)).get("data"));
            } else {
                StreamUtils.readString(httpURLConnection.getErrorStream());
                boolean z2 = AppState.isRunning;
            }
        } catch (Exception unused) {
            ThreadPoolExecutor threadPoolExecutor = ChatUtils.executor;
            boolean z3 = AppState.isRunning;
        }
    }
}
