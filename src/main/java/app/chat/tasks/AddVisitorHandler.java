/*
 * Sends an add-visitor request for one chat session and handles the server's reply as its
 * RequestCallback. requestAddVisitor gathers visitor, chat and device fields into a Hashtable.
 * Only while ConnectionState is CONNECTED, it enqueues a POST SimpleRequest with this object as
 * the callback and records the session's ack key in AppState.currentChatId. onResponse, onCancel
 * and onFailure all clear currentChatId again. A reply carrying CU_ID is handed to a pool task,
 * and an exception reply, cancel or failure sets a record's status to 25 and broadcasts
 * onInvalidOperation. An EMBEDOFFLINE error starts a leave-message thread instead, and onSent sets
 * the message status to 0.
 */
package app.chat.tasks;

import android.content.ContentResolver;
import android.content.Intent;

import app.chat.AppState;
import app.chat.ChatUtils;
import app.chat.CustomFieldAttachmentClickListener;
import app.chat.QueueHandler;
import app.chat2.ChatApp;
import app.chat3.ChatHelper;
import app.chat3.UiUtils;
import app.chat4.ChatRecord;
import app.chat4.ChatSession;
import app.conversation.LeaveMessageThread;
import app.error2.UnavailableException;
import app.realtime.messages.ListAccumulator;
import app.realtime.messages.RequestCallback;
import app.realtime.messages.RequestException;
import app.realtime.messages.SimpleRequest;
import app.timeout.JsonParser;

import broadcast.LocalBroadcast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

public final class AddVisitorHandler implements RequestCallback {
    /**
     * Session whose ack key, department, question, visitor and attender fields fill the request;
     * the ack key also guards against duplicate enqueues.
     */
    public final ChatSession chat;
    /**
     * Optional record for the question being sent; when null, the msgid and meta fields are
     * omitted and the status updates in onSent and the exception branch are skipped.
     */
    public final ChatRecord message;
    /**
     * Sent as autotrigger=true when set, and passed on to the CU_ID follow-up task.
     */
    public final boolean autoTrigger;

    public AddVisitorHandler(ChatSession session, ChatRecord msg, boolean autoTrigger) {
        this.chat = session;
        this.message = msg;
        this.autoTrigger = autoTrigger;
    }

    /**
     * Shared end path for onCancel and onFailure. It frees the pending ack key, sets status 25 on
     * the chosen record, tells listeners through a local broadcast and clears the paused flag that
     * requestAddVisitor set.
     */
    public final void handleInvalidOperation() {
        ChatRecord entry;
        // Clearing this lets a later requestAddVisitor for the same ack key enqueue again, because
        // that method skips the enqueue while the key matches.
        AppState.currentChatId = null;
        ContentResolver resolver = ChatApp.LiveChatSdkHolder.context.getContentResolver();
        // A missing chat config counts as the conversation form, so the stored record for the chat
        // is looked up; otherwise the record passed in is used. A null entry is not stored, but
        // the broadcast is still sent.
        boolean isClassic = (AppState.chatConfig == null) || "conversation".equalsIgnoreCase(AppState.chatConfig.formType);
        if (isClassic) {
            entry = ChatUtils.findMessage(this.chat.chatId);
        } else {
            entry = this.message;
        }
        if (entry != null) {
            entry.status = 25;
            com.zoho.livechat.android.provider.a_2.r(resolver, entry);
        }
        // Receivers of the "receivelivechat" local broadcast tell events apart by the "message"
        // extra; here it is "onInvalidOperation".
        Intent intent = new Intent("receivelivechat");
        intent.putExtra("message", "onInvalidOperation");
        LocalBroadcast.getInstance(ChatApp.LiveChatSdkHolder.context).sendBroadcast(intent);
        AppState.isPaused = false;
    }

    @Override
    public final void onResponse(ListAccumulator response, boolean success) {
        // Cleared before any check, so the ack key is freed even when success is false or the
        // response is null.
        AppState.currentChatId = null;
        if ((response != null) && success) {
            response.toString();
            ThreadPoolExecutor executor = ChatUtils.executor;
            // Expects the last accumulated element to be a table whose "d" list holds, as its
            // first entry, a table with an "objString" table inside.
            Hashtable msg = (Hashtable) response.last;
            ArrayList dlist = (ArrayList) msg.get("d");
            Hashtable dobj = (Hashtable) dlist.get(0);
            Hashtable obj = (Hashtable) dobj.get("objString");

            // The whole first "d" entry (dobj), not just objString, is passed to the follow-up
            // task together with the ack key and the autoTrigger flag, and the task runs on
            // ChatUtils.executor.
            if (obj.containsKey("CU_ID")) {
                QueueHandler queueHandler = ChatHelper.syncThread;
                String key = this.chat.ackKey;
                queueHandler.getClass();
                ThreadPoolExecutor pool = ChatUtils.executor;
                pool.submit(new CustomFieldAttachmentClickListener(queueHandler, dobj, key, this.autoTrigger));
            } else if (obj.containsKey("exception")) {
                if (this.message != null) {
                    this.message.status = 25;
                    ContentResolver resolver = ChatApp.LiveChatSdkHolder.context.getContentResolver();
                    com.zoho.livechat.android.provider.a_2.r(resolver, this.message);
                }
                Intent intent = new Intent("receivelivechat");
                intent.putExtra("message", "onInvalidOperation");
                LocalBroadcast.getInstance(ChatApp.LiveChatSdkHolder.context).sendBroadcast(intent);
                AppState.isPaused = false;
            } else if (obj.containsKey("ERROR")) {
                // Only the EMBEDOFFLINE code is acted on. Other codes do nothing more, so isPaused
                // keeps the true value set by requestAddVisitor.
                String code = ChatUtils.asString(obj.get("ERROR"));
                if (code.equalsIgnoreCase("EMBEDOFFLINE")) {
                    AppState.isPaused = false;
                    // The leave-message thread gets the anonymous id, the question, the department
                    // id and the ack key, and it is started right away.
                    new LeaveMessageThread(ChatUtils.getAnonymousId(), this.chat.question, this.chat.departmentId, this.chat.ackKey).start();
                }
            }
        }
    }

    @Override
    public final void onCancel() {
        ThreadPoolExecutor executor = ChatUtils.executor;
        boolean running = AppState.isRunning;
        this.handleInvalidOperation();
    }

    @Override
    public final void onFailure() {
        ThreadPoolExecutor executor = ChatUtils.executor;
        boolean running = AppState.isRunning;
        this.handleInvalidOperation();
    }

    @Override
    public final void onSent() {
        if (this.message != null) {
            ContentResolver resolver = ChatApp.LiveChatSdkHolder.context.getContentResolver();
            this.message.status = 0;
            com.zoho.livechat.android.provider.a_2.r(resolver, this.message);
        }
    }

    /**
     * Builds the form and enqueues it. When the connection is not CONNECTED, nothing is sent, no
     * state changes and no callback will run.
     */
    public final void requestAddVisitor() {
        Hashtable table = new Hashtable();
        table.put("name", ChatUtils.getVisitorName(true));
        String email = ChatApp.VisitorInfo.getEmail();
        // Hashtable rejects null values, so each optional field is put only when it has a value.
        if (email != null) table.put("email", email);
        String phone = ChatApp.VisitorInfo.getPhone();
        if (phone != null) table.put("phone", phone);
        table.put("deptid", this.chat.departmentId);
        table.put("ques", this.chat.question);
        if (this.message != null && this.message.respondedValue != null) {
            // respondedValue goes through a JSONObject and is sent as its JSON text.
            table.put("meta", new JSONObject(this.message.respondedValue).toString());
        }
        table.put("annonid", ChatUtils.getAnonymousId());
        String uv = ChatUtils.getUvid();
        if (uv != null) table.put("uvid", uv);
        String embed = UiUtils.getPreferences() != null ? UiUtils.getPreferences().getString("embeduname", null) : null;
        if (embed != null) {
            table.put("embeduname", UiUtils.getPreferences() != null ? UiUtils.getPreferences().getString("embeduname", null) : null);
        }
        String ls = ChatUtils.getLsid();
        if (ls != null) table.put("lsid", ls);
        String vid = this.chat.visitorId;
        if (vid != null) table.put("visitorid", vid);
        HashMap cinfoMap = ChatApp.VisitorInfo.customInfo;
        // Custom visitor info is sent as JSON under "cinfo" only when the map has entries.
        if (!cinfoMap.isEmpty()) {
            String json = JsonParser.toJson(cinfoMap);
            table.put("cinfo", json);
        }
        String attenderEmail = this.chat.attenderEmail;
        if (attenderEmail != null) {
            table.put("attenderemail", attenderEmail);
        } else {
            String appValue = ChatApp.AppInfo.value;
        }
        String attender = this.chat.attender;
        if (attender != null) table.put("attender", attender);
        if (this.autoTrigger) table.put("autotrigger", "true");
        String avuid = ChatUtils.getAvuid();
        if (avuid != null) table.put("avuid", avuid);
        String cvuid = ChatUtils.getCvuid();
        if (cvuid != null) table.put("cvuid", cvuid);
        if (ChatUtils.getZldp() != null) table.put("_zldp", ChatUtils.getZldp());

        // The subscribe field is sent at most once: isRegistered is cleared here, so later
        // requests omit it until something sets the flag again.
        if (AppState.isRegistered) {
            table.put("subscribe", String.valueOf(AppState.isTyping));
            AppState.isRegistered = false;
        }
        // These two flags and questionasmessage below are always sent as "true".
        table.put("includebots", "true");
        table.put("isbotchat", "true");

        if (this.message != null) table.put("msgid", this.message.msgId);
        table.put("questionasmessage", "true");
        table.put("ack_key", this.chat.ackKey);

        if (ConnectionState.state == ConnectionState.ConnectionStatus.CONNECTED) {
            try {
                if (false) throw (RequestException) null;
                // The path is the portal name plus "/addvist.wms", passed to SimpleRequest as
                // given.
                String url = ChatUtils.getPortalName() + "/addvist.wms";
                SimpleRequest req = new SimpleRequest(url, table);
                // These headers carry the app key, the access key, the package name as bundle id,
                // the platform and the channel with the request.
                req.addHeader("X-Pex-Agent", UiUtils.getPexAgent());
                req.addHeader("X-appkey", ChatUtils.getAppKey());
                req.addHeader("X-accesskey", ChatUtils.getAccessKey());
                req.addHeader("X-bundleid", ChatApp.LiveChatSdkHolder.context.getPackageName());
                req.addHeader("X-Mobilisten-Version", "334");
                req.addHeader("X-Mobilisten-Version-Name", "4.3.3");
                req.addHeader("X-Mobilisten-Platform", ChatUtils.getPlatform());
                req.addHeader("X-SIQ-Channel", "android");
                req.method = "POST";
                req.callback = this;
                // The same ack key is not queued twice while a request is pending
                if (!this.chat.ackKey.equals(AppState.currentChatId)) {
                    ConnectionState.enqueue(req);
                }
                // Set even when the enqueue was skipped. isPaused is reset by
                // handleInvalidOperation, by the exception reply and by the EMBEDOFFLINE branch.
                AppState.currentChatId = this.chat.ackKey;
                AppState.isPaused = true;
            } catch (RequestException ex) {
                // If building or enqueuing throws, the two assignments above are skipped; clearing
                // the key here keeps later attempts possible.
                AppState.currentChatId = null;
            } catch (UnavailableException ex) {
                AppState.currentChatId = null;
                ex.getMessage();
            }
        }
    }
}
