/*
 * A thread that POSTs the session id, chat id, visitor id and wms id as a form-encoded body to
 * joinchat.ls under the portal on the service URL. The four public fields must be set before
 * start(), because run reads them once. The response code is read and the body is ignored. Any
 * exception is logged, and an opened connection is disconnected in finally.
 */
package app.chat.tasks;

import com.zoho.livechat.android.constants.UrlUtil;

import android.util.Log;

import app.chat.ChatUtils;

import app.failure.StreamUtils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

public final class JoinChatRequest extends Thread {
    public String sessionId;
    public String chatId;
    public String visitorId;
    public String wmsId;

    @Override
    public final void run() {
        HttpURLConnection connection = null;
        try {
            String serviceUrl = UrlUtil.getServiceUrl() + "/" + ChatUtils.getPortalName() + "/joinchat.ls";
            connection = (HttpURLConnection) new URL(serviceUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.setDoOutput(true);
            // Connect and read each give up after 30 seconds, and the resulting exception goes to
            // the log.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);

            HashMap<String, String> map = new HashMap<>();
            map.put("sid", sessionId);
            map.put("chid", chatId);
            map.put("visitorid", visitorId);
            map.put("wmsid", wmsId);

            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            String content = ChatUtils.encodeParams(map);
            // Content-Length is computed from ChatUtils.encodeParams, but the body is written by
            // StreamUtils.writeParams, so both must encode the map to the same bytes.
            connection.setRequestProperty("Content-Length", Integer.toString(content.getBytes().length));
            try (OutputStream outputStream = connection.getOutputStream()) {
                StreamUtils.writeParams(outputStream, map);
            }
            // Reading the response code completes the exchange and waits for the reply; the code
            // itself is not checked.
            connection.getResponseCode();
        } catch (Exception ex) {
            Log.e("Mobilisten", ex.getMessage(), ex);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
