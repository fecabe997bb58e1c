/*
 * Sends one visitor chat message to an existing conversation on a background thread and mirrors
 * its delivery state into the local message store. run POSTs a JSON body to the conversation's
 * messages endpoint, and handleStatus records ONPROGRESS before the body is written, then SENT on
 * HTTP 204 or FAILURE on any other code or exception. Each status change updates the stored row
 * matched by the message id and broadcasts a refresh for chid. When conversation_id is null, run
 * does nothing.
 */
package com.zoho.livechat.android.api;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.constants.UrlUtil;
import com.zoho.livechat.android.messaging.wms.common.HttpDataWraper;
import com.zoho.livechat.android.models.SalesIQMessage;
import com.zoho.livechat.android.provider.ZohoLDContract;
import com.zoho.livechat.android.utils.LiveChatUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Hashtable;

import org.json.JSONObject;

import shared.app.content.util.StringUtils;

public class SendMessage extends Thread {

    /**
     * response starts empty and is appended to only when the server answers with something other
     * than 204.
     */
    public String chid, response = "";
    public SalesIQMessage message;
    public Hashtable meta;
    public String conversation_id;

    public SendMessage(String chid, SalesIQMessage message, Hashtable meta, String conversation_id) {
        this.chid = chid;
        this.message = message;
        this.meta = meta;
        this.conversation_id = conversation_id;
    }

    /**
     * Updates the STATUS column of every stored row whose MSGID equals message_id, then broadcasts
     * "receivelivechat" with "refreshchat" and chid so listeners for that chat reload it.
     */
    private void handleStatus(String message_id, ZohoLDContract.MSGSTATUS status) {
        ContentResolver contentResolver = StringUtils.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("STATUS", status.value());
        contentResolver.update(ZohoLDContract.ChatMessage.contenturi, values, "MSGID=?", new String[]{message_id});

        Intent updateintent = new Intent("receivelivechat");
        updateintent.putExtra("message", "refreshchat");
        updateintent.putExtra("chid", chid);
        LocalBroadcastManager.getInstance(ZohoLiveChat.getApplicationManager().getApplication()).sendBroadcast(updateintent);
    }

    @Override
    public void run(){
        try {
            // With no conversation id no request is made and no status is written, so the stored
            // message keeps its earlier status.
            if (conversation_id != null) {
                // The screen name fills the first slot and the conversation id the second, giving
                // .../visitor/v2/{screen}/conversations/{id}/messages.
                String url = UrlUtil.getServiceUrl()+String.format("/visitor/v2/%1$s/conversations/%2$s/messages",LiveChatUtil.getScreenName() , conversation_id);

                LiveChatUtil.log("Conversation SendMessage | API call");
                URL urlconn = new URL(url);

                HttpURLConnection con = (HttpURLConnection) urlconn.openConnection();
                con.setRequestMethod("POST");

                con.addRequestProperty("X-SIQ-Channel", "android");
                con.addRequestProperty("Content-Type", "application/json");
                con.addRequestProperty("X-Mobilisten-Version", "" + LiveChatUtil.getVersion());
                con.setRequestProperty("X-Mobilisten-Version-Name", LiveChatUtil.getMobilistenVersionName());
                con.setRequestProperty("X-Mobilisten-Platform", LiveChatUtil.getPlatformName());

                // Marked in progress before any body is sent; a later failure or success
                // overwrites this value.
                handleStatus(message.getMsgid(), ZohoLDContract.MSGSTATUS.ONPROGRESS);
                HashMap map = new HashMap();
                map.put("text", message.getText());
                map.put("client_message_id", message.getMsgid());
                // session_id is included only when a SID exists, and meta only when non-null,
                // serialized to a single string first.
                if(LiveChatUtil.getSID() != null){
                    map.put("session_id", LiveChatUtil.getSID());
                }
                if (meta != null) {
                    map.put("meta", HttpDataWraper.getString(meta));
                }
                OutputStream os = con.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                try {
                    // With no SID and no meta the body is just
                    // {"text":...,"client_message_id":...}.
                    JSONObject params = new JSONObject(map);
                    writer.write(params.toString());
                    writer.flush();
                } finally {
                    writer.close();
                }
                int responseCode = con.getResponseCode();
                LiveChatUtil.log("Conversation SendMessage | status code: " + responseCode);
                // Only 204 counts as delivered; any other code, including 200 or 201, is recorded
                // as FAILURE.
                if (responseCode != 204) {
                    handleStatus(message.getMsgid(), ZohoLDContract.MSGSTATUS.FAILURE);
                    InputStream is = con.getErrorStream();
                    BufferedReader responsereader = new BufferedReader(new InputStreamReader(
                            is));
                    try {
                        String line = "";
                        // Lines are joined without separators, so a two-line error body comes back
                        // as one run-on string.
                        while ((line = responsereader.readLine()) != null) {
                            response += line;
                        }
                    } finally {
                        responsereader.close();
                    }
                } else {
                    handleStatus(message.getMsgid(), ZohoLDContract.MSGSTATUS.SENT);
                }
            }
        } catch (Exception e) {
            // Also reached if reading the error body throws after FAILURE was already set, so the
            // same status may be written and broadcast twice.
            handleStatus(message.getMsgid(), ZohoLDContract.MSGSTATUS.FAILURE);
            LiveChatUtil.log(e);
        }
    }
}
