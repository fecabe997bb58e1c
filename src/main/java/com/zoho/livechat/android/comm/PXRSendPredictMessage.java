/*
 * Posts a message for one chat to the sendprdctmsg.mls endpoint and, once the server confirms,
 * clears that chat's timer locally. process() stores chid in chai_id before sending, and
 * onComplete reads it back to find the chat, so one instance tracks one chat at a time. Calling
 * process again before the response arrives points the callback at the newer chat. UI listeners
 * learn of the change through an in-app broadcast carrying "endchattimer".
 */
package com.zoho.livechat.android.comm;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.utils.LiveChatUtil;

import java.util.Hashtable;

import support.app.content.helpers.ContentResolverHelper;

public class PXRSendPredictMessage implements PEXEventHandler {

    /**
     * Written by process and read by onComplete; null until process has run.
     */
    public String chai_id=null;

    @Override
    public void onBeforeSend(PEXEvent pex) {

    }

    @Override
    public void onComplete(PEXResponse pr, boolean b) {
        if (pr != null && b) {
            final ContentResolver contentResolver= ContentResolverHelper.getContentResolver();
            SalesIQChat chat = LiveChatUtil.getChat(chai_id);

            // Both timer times are set to zero and the conversation is written back before the
            // broadcast, so receivers that reread the chat see the cleared timer.
            chat.setTimerStartTime(0);
            chat.setTimerEndTime(0);
            CursorUtility.INSTANCE.syncConversation(contentResolver,chat);

            // LocalBroadcastManager delivers this intent only inside the app process, on the
            // "receivelivechat" action.
            Intent intent = new Intent("receivelivechat");
            intent.putExtra("message", "endchattimer");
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

    public void process(String msg, String chid){
        // Stored before the connection check, so it changes even when nothing is sent.
        chai_id=chid;
        try{
            final SharedPreferences share=DeviceConfig.getPreferences();
            // When disconnected the method returns without sending, and nothing is kept for a
            // later retry.
            if (!(LiveChatAdapter.getStatus() == LiveChatAdapter.Status.CONNECTED)) {

                if(chid==null) {
                    DeviceConfig.getLogName();
                }
                else if(!share.contains("annonid")) {
                    DeviceConfig.getLogName();
                }
                else if(!share.contains("sid")) {
                    DeviceConfig.getLogName();
                }
                return;
            }
            Hashtable<String, String> _parameters = new Hashtable<String, String>();

            // Sender, session id and display name come from LiveChatUtil, not from the arguments.
            // A null chid or msg makes Hashtable.put throw NullPointerException, which neither
            // catch clause handles.
            _parameters.put("chid", chid);
            _parameters.put("sender",LiveChatUtil.getAnnonID());
            _parameters.put("sid", LiveChatUtil.getSID());
            _parameters.put("msg",msg);
            _parameters.put("dname", LiveChatUtil.getVisitorName());

            PEXRequest _pex=new PEXRequest(WmsService.LIVEDESK, LiveChatUtil.getScreenName()+"/sendprdctmsg.mls",_parameters);
            _pex.addHeader("X-Pex-Agent",DeviceConfig.getUserAgentDetails());
            _pex.addHeader("X-Mobilisten-Version-Name", LiveChatUtil.getMobilistenVersionName());
            _pex.addHeader("X-Mobilisten-Platform", LiveChatUtil.getPlatformName());
            _pex.setMethod("POST");
            _pex.setHandler(this);
            LiveChatAdapter.process(_pex);
        }
        catch(PEXException pe) {
            // PEXException goes to Log.e and WMSEventException to LiveChatUtil.log; neither
            // reaches the caller.
            Log.e(DeviceConfig.getLogName(), pe.getMessage());
        }
        catch(WMSEventException we) {
            LiveChatUtil.log(we);
        }
    }
}
