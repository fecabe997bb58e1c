/*
 * Asks the server to transfer a visitor's chat by posting to transferchat.ls. On a successful
 * completion it blocks a bot transfer keyed by stime and tells the app's chat list to refresh. The
 * constructor fixes the visitor id, chat id and stime, but request() sends only visitorid and
 * showalert=true. chid and stime are kept for onComplete, which logs every outcome and acts only
 * when the completion flag is true.
 */
package com.zoho.livechat.android.comm;

import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.messaging.wms.common.WmsService;
import com.zoho.livechat.android.messaging.wms.common.exception.WMSEventException;
import com.zoho.livechat.android.messaging.wms.common.pex.PEXError;
import com.zoho.livechat.android.messaging.wms.common.pex.PEXEvent;
import com.zoho.livechat.android.messaging.wms.common.pex.PEXEventHandler;
import com.zoho.livechat.android.messaging.wms.common.pex.PEXException;
import com.zoho.livechat.android.messaging.wms.common.pex.PEXRequest;
import com.zoho.livechat.android.messaging.wms.common.pex.PEXResponse;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.SalesIQCache;

import java.util.Hashtable;

public class PXRTransferChat implements PEXEventHandler {

    /**
     * chid is never sent to the server; it only travels in the refresh broadcast.
     */
    public String visitorid, chid, stime;

    public PXRTransferChat(String visitorid, String chid, String stime){
        this.visitorid = visitorid;
        this.chid = chid;
        this.stime = stime;
    }

    public void request(){

        Hashtable<String, String> _parameters = new Hashtable<String, String>();
        // visitorid must be non-null, because Hashtable.put throws NullPointerException on null
        // and that exception is not caught here.
        _parameters.put("visitorid", visitorid);
        _parameters.put("showalert", "true");

        // When not connected, the request is neither sent nor queued, and no callback runs.
        if (!(LiveChatAdapter.getStatus() == LiveChatAdapter.Status.CONNECTED)) {
            return;
        }

        try {
            PEXRequest _pex=new PEXRequest(WmsService.LIVEDESK, LiveChatUtil.getScreenName()+"/transferchat.ls",_parameters);
            _pex.addHeader("X-Pex-Agent",DeviceConfig.getUserAgentDetails());
            _pex.addHeader("X-Mobilisten-Version-Name", LiveChatUtil.getMobilistenVersionName());
            _pex.addHeader("X-Mobilisten-Platform", LiveChatUtil.getPlatformName());
            _pex.setMethod("POST");
            _pex.setHandler(this);
            LiveChatAdapter.process(_pex);
        }
        catch(PEXException pe) {
            Log.e(DeviceConfig.getLogName(), pe.getMessage());
        }
        catch(WMSEventException we) {
            Log.e(DeviceConfig.getLogName(), we.getMessage());
        }
    }

    @Override
    public void onBeforeSend(PEXEvent pex) {

    }

    @Override
    public void onComplete(PEXResponse pr, boolean b) {
        // The status is logged for both outcomes, before the flag is checked.
        LiveChatUtil.log("transferchat.ls | status: "+b);
        if (b) {
            // The bot-transfer block is recorded before the broadcast is sent, using stime exactly
            // as the constructor received it.
            SalesIQCache.blockBotTransfer(stime);
            Intent intent = new Intent("receivelivechat");
            // Receivers on "receivelivechat" get "refreshchatlist" plus the chat id from the
            // constructor, delivered only within the app.
            intent.putExtra("message", "refreshchatlist");
            intent.putExtra("chid", this.chid);
            LocalBroadcastManager.getInstance(ZohoLiveChat.getApplicationManager().getApplication()).sendBroadcast(intent);
        }
    }

    @Override
    public void onTimeOut(PEXEvent pex) {

    }

    @Override
    public void onFailure(PEXError pexe) {

    }

    @Override
    public void onSuccess(PEXResponse pr) {

    }

    @Override
    public void onProgress(PEXResponse pr) {

    }
}
