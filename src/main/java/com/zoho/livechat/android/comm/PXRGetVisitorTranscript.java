/*
 * Fetches a visitor's chat transcript with a GET request and merges the returned messages into the
 * local store for one chat. The constructor fixes the ids and time bound, request() builds the
 * query from them plus stored preferences and hands it to LiveChatAdapter, and the adapter later
 * calls onComplete on this same object. onComplete passes the response's "d" list to the sync
 * utility under chid, so chid decides which chat receives the fetched messages.
 */
package com.zoho.livechat.android.comm;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.config.LDChatConfig;
import com.zoho.livechat.android.messaging.wms.common.HttpDataWraper;
import com.zoho.livechat.android.messaging.wms.common.WmsService;
import com.zoho.livechat.android.messaging.wms.common.exception.WMSEventException;
import com.zoho.livechat.android.messaging.wms.common.pex.PEXError;
import com.zoho.livechat.android.messaging.wms.common.pex.PEXEvent;
import com.zoho.livechat.android.messaging.wms.common.pex.PEXEventHandler;
import com.zoho.livechat.android.messaging.wms.common.pex.PEXException;
import com.zoho.livechat.android.messaging.wms.common.pex.PEXRequest;
import com.zoho.livechat.android.messaging.wms.common.pex.PEXResponse;
import com.zoho.livechat.android.utils.LiveChatUtil;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.TimeZone;

public class PXRGetVisitorTranscript implements PEXEventHandler {

    /**
     * ftime is sent only when it is greater than zero; zero or a negative value leaves it out of
     * the query.
     */
    public long ftime;
    public String chid, visitorid, zldt;

    public PXRGetVisitorTranscript(String chid, String visitorid, String zldt, long ftime){
        this.chid=chid;
        this.visitorid=visitorid;
        this.zldt=zldt;
        this.ftime=ftime;
    }

    public void request(){

        SharedPreferences share=DeviceConfig.getPreferences();
        Hashtable<String, String> _parameters = new Hashtable<String, String>();

        // Each optional id is added only when non-null, because Hashtable.put throws
        // NullPointerException on a null value.
        if(visitorid!=null) {
            _parameters.put("visitorid", visitorid);
        }

        if(zldt != null){
            _parameters.put("uvid", zldt);
        }

        // uid comes from the stored "annonid" preference and is omitted when that preference has
        // not been saved.
        String uid = share.getString("annonid",null);
        if(uid != null) {
            _parameters.put("uid", uid);
        }
        // The timezone offset is the device's own current offset from UTC, in minutes.
        _parameters.put("tzoffset", String.valueOf(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000));
        _parameters.put("type", "mobile");

        if(ftime>0) {
            _parameters.put("ftime", String.valueOf(ftime));
        }

        // When not connected the method returns without sending or queuing anything, so no
        // callback fires for this call.
        if (!(LiveChatAdapter.getStatus() == LiveChatAdapter.Status.CONNECTED)) {
            return;
        }

        try {
            PEXRequest _pex=new PEXRequest(WmsService.LIVEDESK, LiveChatUtil.getScreenName()+"/getvisitortranscript.mls",_parameters);
            _pex.setMethod("GET");
            _pex.setHandler(this);
            _pex.addHeader("X-Pex-Agent",DeviceConfig.getUserAgentDetails());
            _pex.addHeader("X-Mobilisten-Version-Name", LiveChatUtil.getMobilistenVersionName());
            _pex.addHeader("X-Mobilisten-Platform", LiveChatUtil.getPlatformName());
            String appKey = share.getString("salesiq_appkey", null);
            String accessKey = share.getString("salesiq_accesskey", null);

            _pex.addHeader("X-appkey", appKey);

            _pex.addHeader("X-accesskey", accessKey);

            Context context= ZohoLiveChat.getApplicationManager().getApplication();
            _pex.addHeader("X-bundleid", context.getPackageName());

            // Build or dispatch failures are only logged, so the caller gets no sign that the
            // fetch did not happen.
            LiveChatAdapter.process(_pex);
        } catch(PEXException pe) {
            Log.e(DeviceConfig.getLogName(), pe.getMessage());
        }
        catch(WMSEventException we){
            Log.e(DeviceConfig.getLogName(), we.getMessage());
        }
    }


    @Override
    public void onBeforeSend(PEXEvent pex) {

    }

    @Override
    public void onComplete(PEXResponse pr, boolean b) {
        // Both the completion flag and a non-null response are required; any other result is
        // dropped.
        if (b && pr != null) {
            String responseString = HttpDataWraper.getString(pr.get());
            Hashtable<String, Object> responseObject = (Hashtable<String, Object>) HttpDataWraper.getObject(responseString);
            ArrayList msgList = (ArrayList)responseObject.get("d");
            // An absent or empty "d" list skips the sync, so the stored chat is left unchanged.
            if(msgList!=null && msgList.isEmpty()==false)
                LDChatConfig.getPexUtil().syncMessages(chid,msgList,false);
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
