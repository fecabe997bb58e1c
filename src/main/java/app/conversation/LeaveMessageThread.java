/*
 * Sends a visitor's left message to the live-chat service as a PUT on a worker thread and routes
 * the outcome. The body carries the message, department id, app id, ack key and a visitor map
 * built from whichever contact details are available. A 200 reply goes to QueueHandler under the
 * ack key. A 400 reply with error code 1420 moves the conversation's rows to a temporary chat id
 * and re-adds the visitor. Every other status, and any exception, broadcasts "onInvalidOperation"
 * locally and clears AppState.isPaused.
 */
package app.conversation;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;

import broadcast.LocalBroadcast;
import app.chat.AppState;
import app.chat.ChatUtils;
import app.chat.QueueHandler;
import app.chat.tasks.AddVisitorHandler;
import app.chat2.ChatApp;
import app.chat4.ChatSession;
import app.io.StreamUtils;
import app.timeout.JsonParser;
import app.ui.ScreenInfo;

import com.zoho.livechat.android.constants.UrlUtil;
import com.zoho.livechat.android.provider.b_2;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.concurrent.ThreadPoolExecutor;

public final class LeaveMessageThread extends Thread {
    /**
     * ackKey does double duty: it is sent as "ack_key" and used as the QueueHandler key, and in
     * the 1420 path it is matched against the CONVID column.
     */
    public final String ackKey;
    public final String departmentId;
    public final String message;
    public final String userId;

    /**
     * All four values are fixed at construction and read only in run().
     */
    public LeaveMessageThread(String userId, String message, String departmentId, String ackKey) {
        this.userId = userId;
        this.message = message;
        this.departmentId = departmentId;
        this.ackKey = ackKey;
    }

    @Override
    public final void run() {
        String ackKey = this.ackKey;
        try {
            String url = UrlUtil.getServiceUrl()
                    + String.format("/visitor/v2/%1$s/conversations/leavemessage", ChatUtils.getScreenName());
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
            ChatUtils.addHeaders(httpURLConnection);
            httpURLConnection.setConnectTimeout(30000);
            httpURLConnection.setReadTimeout(30000);
            httpURLConnection.setInstanceFollowRedirects(true);
            Hashtable visitor = new Hashtable();
            // The method is set before getOutputStream below, because HttpURLConnection rejects a
            // method change once connected.
            httpURLConnection.setRequestMethod("PUT");
            visitor.put("user_id", this.userId);
            // The name is sent only when one exists and is not the default name; email, phone,
            // avuid and cvuid are likewise sent only when non-null.
            if (!(ChatUtils.getVisitorName(true) == null || ChatUtils.isDefaultName(ChatUtils.getVisitorName(true)))) {
                visitor.put("name", ChatUtils.getVisitorName(true));
            }
            if (ChatApp.ContactDetails.getEmail() != null) {
                visitor.put("email", ChatApp.ContactDetails.getEmail());
            }
            if (ChatApp.ContactDetails.getPhone() != null) {
                visitor.put("phone", ChatApp.ContactDetails.getPhone());
            }
            if (ChatUtils.getAvuid() != null) {
                visitor.put("avuid", ChatUtils.getAvuid());
            }
            if (ChatUtils.getCvuid() != null) {
                visitor.put("cvuid", ChatUtils.getCvuid());
            }
            String pageTitle = ScreenInfo.PageTitle.from(ChatApp.LiveChatSdkHolder.currentActivity);
            if (pageTitle != null) {
                visitor.put("page_title", pageTitle);
            }
            visitor.put("platform", "Android");
            HashMap params = new HashMap();
            params.put("visitor", visitor);
            params.put("app_id", ChatUtils.getAppId());
            params.put("message", this.message);
            params.put("department_id", this.departmentId);
            params.put("ack_key", ackKey);
            // Writing the body starts the request; getResponseCode then waits for the reply.
            StreamUtils.writeParams(httpURLConnection.getOutputStream(), params);
            int responseCode = httpURLConnection.getResponseCode();
            if (responseCode == 200) {
                Hashtable response = (Hashtable) JsonParser.parse(StreamUtils.readString(httpURLConnection.getInputStream()));
                // The parsed reply object is handed on under the same ack key that was sent.
                QueueHandler.handleResponse(ackKey, response);
            } else if (responseCode != 400) {
                // The error body is read and discarded before the failure broadcast.
                StreamUtils.readString(httpURLConnection.getErrorStream());
                Intent intent = new Intent("receivelivechat");
                intent.putExtra("message", "onInvalidOperation");
                LocalBroadcast.getInstance(ChatApp.LiveChatSdkHolder.context).sendBroadcast(intent);
                // isPaused is cleared on each failure path so the paused state does not outlive
                // the failed request.
                AppState.isPaused = false;
            } else {
                Hashtable error = (Hashtable) ((Hashtable) JsonParser.parse(StreamUtils.readString(httpURLConnection.getErrorStream()))).get("error");
                // A missing "code" counts as 0; for example, {"error":{"code":1420}} continues to
                // the re-add path, while {"error":{}} takes the broadcast below.
                int code = error.containsKey("code") ? ChatUtils.toInteger(error.get("code")).intValue() : 0;
                if (code != 1420) {
                    Intent intent2 = new Intent("receivelivechat");
                    intent2.putExtra("message", "onInvalidOperation");
                    LocalBroadcast.getInstance(ChatApp.LiveChatSdkHolder.context).sendBroadcast(intent2);
                    AppState.isPaused = false;
                    // Returning here keeps other 400 errors out of the temporary-chat path.
                    return;
                }
                // Error 1420: move the conversation to a temporary chat and add the visitor again
                ContentResolver contentResolver = ChatApp.LiveChatSdkHolder.context.getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put("CHATID", "temp_chid");
                // In two provider tables, rows whose CONVID equals the ack key get CHATID
                // "temp_chid".
                contentResolver.update(b_2.c_2.a, contentValues, "CONVID=?", new String[]{ackKey});
                ContentValues contentValues2 = new ContentValues();
                contentValues2.put("CHATID", "temp_chid");
                contentResolver.update(b_2.d_2.a, contentValues2, "CONVID=?", new String[]{ackKey});
                // The chat is looked up under the temporary id just written, so both updates must
                // run first.
                ChatSession chat = ChatUtils.getChat("temp_chid");
                // The chat's question is reformatted and passed with false; requestAddVisitor then
                // sends a fresh add-visitor request for that chat.
                AddVisitorHandler addVisitorHandler = new AddVisitorHandler(chat, ChatUtils.formatQuestion(chat.question), false);
                addVisitorHandler.requestAddVisitor();
            }
        } catch (Exception e) {
            // Exceptions take the generic failure path: an invalid-operation broadcast is sent and
            // the paused flag is cleared.
            ThreadPoolExecutor threadPoolExecutor = ChatUtils.executor;
            Intent intent3 = new Intent("receivelivechat");
            intent3.putExtra("message", "onInvalidOperation");
            LocalBroadcast.getInstance(ChatApp.LiveChatSdkHolder.context).sendBroadcast(intent3);
            AppState.isPaused = false;
        }
    }
}
