package app.chat;

import android.content.ContentValues;
import android.content.SharedPreferences;

import app.chat2.ChatApp;
import app.chat4.ChatSession;
import app.timeout.JsonParser;

import callback.ResultCallback;

import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.constants.UrlUtil;
import com.zoho.livechat.android.provider.ZohoLDContract;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Hashtable;

import util.StreamUtils;

/**
 * Starts a conversation for a chat on the chat service with the chat's question, keeps the
 * conversation id the service gives on the chat's row, then calls back. Without a chat nothing
 * is sent; a failed request only leaves the row as it was.
 */
public final class ConversationStarter extends Thread {
    public final String appKey;
    public final String accessKey;
    public final ResultCallback callback;
    public ChatSession chat;

    public ConversationStarter(String appKey, String accessKey, ResultCallback callback) {
        this.appKey = appKey;
        this.accessKey = accessKey;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (chat == null) {
            return;
        }
        try {
            URL url = new URL(UrlUtil.getServiceUrl() + String.format("/visitor/v2/%1$s/conversations", ChatUtils.getScreenName()));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.addRequestProperty("x-appkey", appKey);
            connection.addRequestProperty("x-accesskey", accessKey);
            connection.addRequestProperty("Content-Type", "application/json");
            HashMap<String, Object> body = new HashMap<>();
            body.put("question", chat.question);
            body.put("client_chat_id", chat.chatId);
            SharedPreferences pref = DeviceConfig.getPreferences();
            if (pref != null && pref.getString("livechatname", null) != null) {
                body.put("visitor_name", pref.getString("livechatname", null));
            }
            StreamUtils.writeJson(connection.getOutputStream(), body);
            if (connection.getResponseCode() == 200) {
                Hashtable reply = (Hashtable) JsonParser.parse(StreamUtils.readString(connection.getInputStream()));
                Hashtable data = (Hashtable) reply.get("data");
                chat.conversationId = ChatUtils.asString(data.get("id"));
                ContentValues values = new ContentValues();
                values.put("CONVID", chat.conversationId);
                ChatApp.LiveChatSdkHolder.context.getContentResolver().update(ZohoLDContract.ChatConversation.contenturi, values,
                        ZohoLDContract.ConversationColumns.CHATID + "=?", new String[]{chat.chatId});
                callback.get();
            }
        } catch (Exception e) {
            ChatUtils.log(e);
        }
    }
}
