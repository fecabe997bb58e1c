/*
 * Asks the server to mail a conversation's messages to a list of addresses by POSTing to the
 * conversation's mail endpoint, with chatId, addresses, conversationId and listener set as fields
 * before start. Sending and handling the result run in two separate try blocks: a failure while
 * sending returns at once, so only a real status reaches the second block. A 204 broadcasts
 * refreshchat with sentmail true for chatId; any other code reads the error body, extracts an
 * error code and passes it with chatId to the listener's callback chain.
 */
package app.conversation;

import a0.LazyKt;

import android.content.Intent;

import app.chat.AppState;
import app.chat.ChatUtils;

import com.zoho.livechat.android.constants.UrlUtil;
import com.zoho.livechat.android.ui.fragments.v_2;

import app.chat2.ChatApp;

import broadcast.LocalBroadcast;

import errors.ErrorParser;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

/* To handle sending the mail */
public final class ConversationMailThread extends Thread {

    public String chatId;
    /**
     * Sent through ArrayList.toString, so the server receives bracketed comma separated text such
     * as [first, second].
     */
    public ArrayList<String> addresses;
    public String conversationId;
    public v_2 listener;

    @Override
    public final void run() {
        HttpURLConnection connection = null;
        // Starts at -1 and becomes a real status only once getResponseCode returns; the early
        // return in the catch below keeps -1 from reaching the result handling.
        int responseCode = -1;
        try {
            String mailThread = UrlUtil.getServiceUrl() + String.format("/visitor/v2/%1$s/conversations/%2$s/mail", ChatUtils.getPortalName(), conversationId);
            URL url = new URL(mailThread);
            connection = (HttpURLConnection) url.openConnection();
            ChatUtils.addHeaders(connection);
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setRequestMethod("POST");
            Map<String, String> contents = new HashMap<>();
            contents.put("to_address", addresses.toString());
            // The data parameter is always the fixed value messages.
            contents.put("data", "messages");
            LazyKt.writeParams(connection.getOutputStream(), contents);
            responseCode = connection.getResponseCode();

        } catch (Exception e) {
            ThreadPoolExecutor threadPoolExecutor = ChatUtils.executor;
            if (AppState.isRunning) {
            }
            return;
        }

        try {
            // Success for this call is 204 No Content, not 200.
            if (responseCode == 204) {
                Intent messageIntent = new Intent("receivelivechat");
                messageIntent.putExtra("message", "refreshchat");
                messageIntent.putExtra("chid", chatId);
                messageIntent.putExtra("sentmail", true);
                LocalBroadcast.get(ChatApp.LiveChatSdkHolder.context).send(messageIntent);
            } else {
                // If reading the error body or parsing the code throws, the catch below swallows
                // it and the listener is not called.
                String errorStream = LazyKt.readString(connection.getErrorStream());
                int errorCode = ErrorParser.getErrorCode(errorStream);
                // Read into a local so the null check and the call use the same reference even if
                // the field is reassigned from another thread.
                v_2 callback = listener;
                if (callback != null) {
                    callback.a.this$1.this$0.t1(errorCode, chatId);
                }
                if (AppState.isRunning) {
                }
            }

        } catch (Exception e) {
            ThreadPoolExecutor threadPoolExecutor = ChatUtils.executor;
            if (AppState.isRunning) {
            }
        }
    }
}
