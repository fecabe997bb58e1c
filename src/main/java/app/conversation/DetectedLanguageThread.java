/*
 * Reports or clears a conversation's detected language with one request to the conversation's
 * detected_language endpoint. The post flag picks the verb: true POSTs the language_code form
 * parameter, false sends DELETE with no body. A status of 200 or 204 counts as success, any other
 * status reads the error body, and every exception is caught inside run so the thread ends
 * quietly.
 */
package app.conversation;

import a0.LazyKt;

import app.chat.AppState;
import app.chat.ChatUtils;

import com.zoho.livechat.android.constants.UrlUtil;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

/* To handle detected language */
public final class DetectedLanguageThread extends Thread {

    public final String languageCode;
    public final String conversationId;
    public final boolean post;

    /**
     * Argument order is conversationId then languageCode, unlike the field order; languageCode is
     * only sent when post is true.
     */
    public DetectedLanguageThread(String conversationId, String languageCode, boolean post) {
        this.conversationId = conversationId;
        this.languageCode = languageCode;
        this.post = post;
    }

    @Override
    public final void run() {
        HttpURLConnection connection = null;
        try {
            String chat = UrlUtil.getServiceUrl() + String.format("/visitor/v2/%1$s/conversations/%2$s/detected_language", ChatUtils.getPortalName(), conversationId);
            URL url = new URL(chat);
            connection = (HttpURLConnection) url.openConnection();
            ChatUtils.addHeaders(connection);
            if (post) {
                connection.setRequestMethod("POST");
                Map<String, String> contents = new HashMap<>();
                contents.put("language_code", languageCode);
                // The body must be written before getResponseCode, which is the call that sends
                // the request and waits for the reply.
                LazyKt.writeParams(connection.getOutputStream(), contents);
            } else {
                connection.setRequestMethod("DELETE");
            }
            int responseCode = connection.getResponseCode();
            if ((responseCode == HttpURLConnection.HTTP_NO_CONTENT || responseCode == HttpURLConnection.HTTP_OK)) {
                if (AppState.isRunning) { }
            } else {
                if (AppState.isRunning) { }
                String errorStream = LazyKt.readString(connection.getErrorStream());
            }
        } catch (Exception e) {
            ThreadPoolExecutor threadPoolExecutor = ChatUtils.executor;
            if (AppState.isRunning) { }
        }
    }
}
