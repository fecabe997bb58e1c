/*
 * Closes a conversation on the server by sending a PUT to the close endpoint for the portal and
 * the conversationId field, which must be set before start. On HTTP 200 it parses the JSON body,
 * takes data.chat_id, passes it to QueueHandler.onChatClosed, then stamps the matching local
 * ChatSession with the current elapsed time, writes it through the content resolver and broadcasts
 * a refreshchat message for that chat. Any exception ends the run quietly, and the connection is
 * disconnected in finally whether or not the request succeeded.
 */
package app.conversation;

import a0.LazyKt;

import android.content.ContentResolver;
import android.content.Intent;

import app.chat.AppState;
import app.chat.ChatUtils;
import app.chat.QueueHandler;

import app.chat2.ChatApp;

import com.zoho.livechat.android.constants.UrlUtil;
import com.zoho.livechat.android.provider.a_2;

import broadcast.LocalBroadcast;

import app.chat3.ChatHelper;

import app.timeout.JsonParser;

import app.chat4.ChatSession;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Hashtable;
import java.util.concurrent.ThreadPoolExecutor;

/* Sends close conversation */
public final class CloseConversationThread extends Thread {
    /**
     * Target conversation, assigned before start; String.format puts it into the path as is, so a
     * null would appear as the text null.
     */
    public String conversationId;

    @Override
    public final void run() {
        HttpURLConnection connection = null;
        try {
            String chat = UrlUtil.getServiceUrl() + String.format("/visitor/v2/%1$s/conversations/%2$s/close", ChatUtils.getPortalName(), conversationId);
            URL url = new URL(chat);
            connection = (HttpURLConnection) url.openConnection();
            ChatUtils.addHeaders(connection);
            // Both timeouts are 3000 ms, so a stalled server drops into the catch block quickly.
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(3000);
            connection.setRequestMethod("PUT");
            int status = connection.getResponseCode();
            if (AppState.isRunning) { }
            // Only 200 is handled; any other status goes straight to finally with no local change.
            if (status == HttpURLConnection.HTTP_OK) {
                String response = LazyKt.readString(connection.getInputStream());
                Hashtable<String, Object> jsonObject = (Hashtable<String, Object>) JsonParser.parse(response);
                Hashtable<String, Object> dataobject = null;
                if (jsonObject != null) {
                    dataobject = (Hashtable<String, Object>) jsonObject.get("data");
                }
                String chatId = null;
                if (dataobject != null) {
                    chatId = ChatUtils.asString(dataobject.get("chat_id"));
                    QueueHandler.onChatClosed(chatId);
                }
                // getChat is called even when chatId stayed null because data was missing; only a
                // non-null session leads to the store update and broadcast.
                ChatSession session = ChatUtils.getChat(chatId);
                if (session != null) {
                    ContentResolver resolver = ChatApp.LiveChatSdkHolder.context.getContentResolver();
                    session.elapsedTime = ChatHelper.getElapsedTime();
                    a_2.INSTANCE.q(resolver, session, false);
                    Intent messageIntent = new Intent("receivelivechat");
                    messageIntent.putExtra("message", "refreshchat");
                    // The chid extra comes from the session itself rather than the parsed chat_id
                    // string.
                    messageIntent.putExtra("chid", session.chatId);
                    LocalBroadcast.get(ChatApp.LiveChatSdkHolder.context).send(messageIntent);
                }
            }
        } catch (Exception e) {
            ThreadPoolExecutor threadpoolexecuter = ChatUtils.executor;
            if (AppState.isRunning) { }
        } finally {
            // Null only when the failure happened before openConnection returned.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
