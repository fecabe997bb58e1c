/*
 * Holds process-wide chat state in public static fields: pending request objects for adding a
 * visitor, closing or joining a chat, a missed-visitor record, file metadata, an operation
 * callback, the open flag, a per-activity view map and the LDPEXUtil connection helper. The paired
 * getters and setters only read and overwrite these fields, so a later set replaces the value for
 * every caller. connectToWMS drives the helper, and getServerTime derives a time from a stored
 * preference. setUnsent rewrites pending attachment rows in the content provider and then sends a
 * chat-list refresh intent.
 */
package com.zoho.livechat.android.config;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.ViewGroup;

import com.zoho.livechat.android.VisitorChat;
import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.api.CloseChat;
import com.zoho.livechat.android.api.JoinProActiveChat;
import com.zoho.livechat.android.api.MissedVisitor;
import com.zoho.livechat.android.comm.PXRAddVisitor;
import com.zoho.livechat.android.models.SalesIQMessageAttachment;
import com.zoho.livechat.android.operation.OperationCallback;
import com.zoho.livechat.android.provider.ZohoLDContract;
import com.zoho.livechat.android.utils.LDPEXUtil;
import com.zoho.livechat.android.utils.LiveChatUtil;

import java.util.HashMap;

public class LDChatConfig {
    public static OperationCallback operationCallback;
    public static CloseChat closeChat;
    public static JoinProActiveChat joinProActive;
    public static PXRAddVisitor addVisitor;
    public static SalesIQMessageAttachment fileMetaData;
    public static MissedVisitor missedVisitor;
    public static LDPEXUtil pexutil;
    /**
     * Keyed by Activity.hashCode(), not by the Activity itself, so an entry stays until removeView
     * is called with an activity of the same hash.
     */
    public static HashMap<Integer, ViewGroup> addviews;
    public static VisitorChat chatObject;
    public static boolean sdk_opened = false;

    static {
        // Runs once at class load, so the map, helper and chat object exist before any static
        // method here can touch them.
        LDChatConfig.addviews = new HashMap<Integer, ViewGroup>();
        LDChatConfig.pexutil = new LDPEXUtil();
        LDChatConfig.chatObject = new VisitorChat();
    }

    public static void addView(final Activity activity, final ViewGroup vg) {
        if (activity != null) {
            // A null activity is ignored; the same check makes getView return null and removeView
            // do nothing.
            LDChatConfig.addviews.put(activity.hashCode(), vg);
        }
    }

    public static void connectToWMS() {
        try {
            // Nothing happens unless all three checks pass, and any exception thrown on the way is
            // only logged.
            if (LiveChatUtil.isSupportedVersion() && LiveChatUtil.isEmbedAllowed() && LiveChatUtil.isAppEnabled()) {
                // Starts the helper when it is not alive; otherwise asks the running helper to
                // connect again.
                if (!LDChatConfig.pexutil.isAlive()) {
                    LDChatConfig.pexutil.start();
                } else {
                    LDChatConfig.pexutil.connectToWMS();
                }
            }
        } catch (Exception ex) {
            LiveChatUtil.log(ex);
        }
    }

    public static PXRAddVisitor getAddVisitRequest() {
        return LDChatConfig.addVisitor;
    }

    public static CloseChat getCloseChat() {
        return LDChatConfig.closeChat;
    }

    public static SalesIQMessageAttachment getFileMetaData() {
        return LDChatConfig.fileMetaData;
    }

    public static JoinProActiveChat getJoinProActive() {
        return LDChatConfig.joinProActive;
    }

    public static MissedVisitor getMissedVisitor() {
        return LDChatConfig.missedVisitor;
    }

    public static OperationCallback getOperationCallback() {
        return LDChatConfig.operationCallback;
    }

    public static LDPEXUtil getPexUtil() {
        return LDChatConfig.pexutil;
    }

    public static Long getServerTime() {
        final SharedPreferences mprefs = DeviceConfig.getPreferences();
        // Reads the stored "stime" string. When it is absent the fallback "0" makes the result
        // just the current time. A non-numeric value makes Long.valueOf throw, and nothing here
        // catches it.
        final String timestamp = mprefs.getString("stime", String.valueOf(0));
        // Subtracts the stored value as an offset. For example, now 1,700,000,000,500 with stime
        // 500 gives 1,700,000,000,000.
        return System.currentTimeMillis() - Long.valueOf(timestamp);
    }

    public static ViewGroup getView(final Activity activity) {
        if (activity == null) {
            return null;
        }
        return LDChatConfig.addviews.get(activity.hashCode());
    }

    public static boolean isSdkOpened() {
        return LDChatConfig.sdk_opened;
    }

    public static void removeView(final Activity activity) {
        if (activity != null) {
            LDChatConfig.addviews.remove(activity.hashCode());
        }
    }

    public static void setAddVisitRequest(final PXRAddVisitor addvisitReq) {
        LDChatConfig.addVisitor = addvisitReq;
    }

    public static void setCloseChat(final CloseChat closeChat) {
        LDChatConfig.closeChat = closeChat;
    }

    public static void setFileMetaData(final SalesIQMessageAttachment fileData) {
        LDChatConfig.fileMetaData = fileData;
    }

    public static void setJoinProActive(final JoinProActiveChat joinchat) {
        LDChatConfig.joinProActive = joinchat;
    }

    public static void setMissedVisitor(final MissedVisitor vm) {
        LDChatConfig.missedVisitor = vm;
    }

    public static void setOperationCallback(final OperationCallback operationCallback) {
        LDChatConfig.operationCallback = operationCallback;
    }

    public static void setSDKOpenStatus(final boolean status) {
        LDChatConfig.sdk_opened = status;
    }

    public static void setUnsent() {
        try {
            final ContentValues values = new ContentValues();
            // Marks as FAILURE every message row whose STATUS is at most SENT and whose TYPE is 3,
            // 4 or 7. These are the MessageTypes codes ATTIMAGE, ATTOTHER and ATT_AUDIO.
            values.put("STATUS", ZohoLDContract.MSGSTATUS.FAILURE.value());
            ZohoLiveChat.getApplicationManager().getApplication().getContentResolver().update(ZohoLDContract.ChatMessage.contenturi, values, "STATUS<=? and ( TYPE=? or TYPE=? or TYPE=?)", new String[]{String.valueOf(ZohoLDContract.MSGSTATUS.SENT.value()), String.valueOf(3), String.valueOf(4), String.valueOf(7)});
            // The action and extra equal SalesIQConstants.CHAT_RECEIVER and
            // BroadcastMessage.REFRESH_CHAT_LIST but are written as literals. The intent is built
            // only after the update returns, so anyone handling it sees the new statuses.
            final Intent i = new Intent("receivelivechat");
            i.putExtra("message", "refreshchatlist");
            r0.t.a.a.a(ZohoLiveChat.getApplicationManager().getApplication()).a(i);
        } catch (final Exception e) {
            // The update and the intent share this one try, so a failing update also skips the
            // refresh intent.
            Log.e(DeviceConfig.getLogName(), e.toString());
        }
    }
}
