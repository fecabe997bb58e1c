package app.conversation;

import com.zoho.livechat.android.constants.UrlUtil;

import util.StreamUtils;

import android.database.Cursor;

import app.chat.AppState;
import app.chat.ChatUtils;
import app.chat2.ChatApp;
import app.chat4.ChatRecord;

import com.zoho.livechat.android.provider.ZohoLDContentProvider;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Background thread that posts feedback and/or a rating for a conversation. All fields are set
 * directly before start().
 */
public final class FeedbackSender extends Thread {
    public String chatId;
    public String conversationId;
    public String feedback;
    public String rating;

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        String str = this.chatId;
        String str2 = this.conversationId;
        // Without a conversation id nothing is sent.
        if (str2 != null) {
            try {
                String format = UrlUtil.getServiceUrl()
                        + String.format("/visitor/v2/%1$s/conversations/%2$s/feedback", ChatUtils.getScreenName(), str2);
                boolean z = AppState.isRunning;
                HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(format).openConnection();
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.addRequestProperty("X-SIQ-Channel", "android");
                httpURLConnection.addRequestProperty("Content-Type", "application/json");
                httpURLConnection.setRequestProperty("X-Mobilisten-Version-Name", "4.3.3");
                httpURLConnection.setRequestProperty("X-Mobilisten-Platform", ChatUtils.getPlatform());
                HashMap hashMap = new HashMap();
                String str3 = this.feedback;
                // Null or empty feedback and rating are left out of the body, so both may be
                // missing and an empty object is posted.
                if (str3 != null && str3.length() > 0) {
                    hashMap.put("feedback", str3);
                }
                String str4 = this.rating;
                if (str4 != null && str4.length() > 0) {
                    hashMap.put("rating", str4);
                }
                StreamUtils.writeJson(httpURLConnection.getOutputStream(), hashMap);
                // Only a 204 response updates local state. Other statuses just drain the error
                // stream.
                if (httpURLConnection.getResponseCode() == 204) {
                    Cursor cursor = null;
                    try {
                        try {
                            // Looks up the first stored message of type 25 for this chat and sets
                            // its status to 23.
                            cursor = ZohoLDContentProvider.s.getReadableDatabase().query("SIQ_MESSAGES", null, "TYPE=? and CHATID =?", new String[]{String.valueOf(25), str}, null, null, null, null);
                            if (cursor.moveToFirst()) {
                                ChatRecord chatRecord = new ChatRecord(cursor);
                                chatRecord.status = 23;
                                com.zoho.livechat.android.provider.ChatProvider.updateMessage(ChatApp.LiveChatSdkHolder.context.getContentResolver(), chatRecord);
                            }
                            // Reached even when no type-25 row exists. It is skipped if the query
                            // or update throws.
                            ChatUtils.onFeedbackSubmitted(str);
                            ChatApp.LiveChatSdkHolder.handler.post(new ChatRefreshTask());
                            if (cursor != null) {
                                cursor.close();
                            }
                        } catch (Exception unused) {
                            boolean z2 = AppState.isRunning;
                            // The cursor is closed on the success, caught-exception and rethrow
                            // paths alike.
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    } catch (Throwable th) {
                        if (cursor != null) {
                            cursor.close();
                        }
                        throw th;
                    }
                } else {
                    StreamUtils.readString(httpURLConnection.getErrorStream());
                }
            } catch (Exception unused2) {
                ThreadPoolExecutor threadPoolExecutor = ChatUtils.executor;
                boolean z3 = AppState.isRunning;
            }
        }
    }
}
