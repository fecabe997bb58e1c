package com.zoho.livechat.android.comm;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zoho.livechat.android.SIQVisitorLocation;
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
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.models.SalesIQMessage;
import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.provider.ZohoLDContract;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.SalesIQCache;

import java.util.ArrayList;
import java.util.Hashtable;

public class PXRAddVisitor implements PEXEventHandler {
    public SalesIQChat chat;
    public SalesIQMessage question;
    public boolean triggerenabled;
    public boolean hide_question;

    public PXRAddVisitor(SalesIQChat chat, SalesIQMessage question, boolean triggerenabled, boolean hide_question) {
        this.chat = chat;
        this.question = question;
        this.triggerenabled = triggerenabled;
        this.hide_question = hide_question;
    }

    @Override
    public void onBeforeSend(PEXEvent event) {
        if(!hide_question){
            ContentResolver cr = ZohoLiveChat.getApplicationManager().getApplication().getContentResolver();
            question.setStatus(ZohoLDContract.MSGSTATUS.FAILURE.value());
            CursorUtility.INSTANCE.syncMessage(cr, question);
        }
    }

    @Override
    public void onProgress(PEXResponse response) {

    }

    @Override
    public void onSuccess(PEXResponse response) {

    }

    @Override
    public void onComplete(PEXResponse response, boolean success) {
        if (response != null && success) {
            LiveChatUtil.log("Mobilisten AddVisit API - " + success + " Response = " + response);
            Hashtable hResult = (Hashtable) response.get();
            ArrayList result = (ArrayList) hResult.get("d");
            Hashtable resultant = (Hashtable) result.get(0);
            resultant = (Hashtable) resultant.get("objString");
            Boolean isSessionExists = resultant.containsKey("CU_ID");
            if(isSessionExists){
                LDChatConfig.getPexUtil().handleAddVisitor(resultant,triggerenabled);
            }else{
                if (resultant.containsKey("exception")) {
                    if (!hide_question ) {
                        ContentResolver cr = ZohoLiveChat.getApplicationManager().getApplication().getContentResolver();
                        question.setStatus(ZohoLDContract.MSGSTATUS.FAILURE.value());
                        CursorUtility.INSTANCE.syncMessage(cr, question);
                    }
                    Context context = ZohoLiveChat.getApplicationManager().getApplication();
                    Intent intent = new Intent("receivelivechat");
                    intent.putExtra("message", "onInvalidOperation");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                }
            }
        }
    }

    @Override
    public void onFailure(PEXError error) {
        if (!hide_question) {
            ContentResolver cr = ZohoLiveChat.getApplicationManager().getApplication().getContentResolver();
            question.setStatus(ZohoLDContract.MSGSTATUS.FAILURE.value());
            CursorUtility.INSTANCE.syncMessage(cr, question);
        }
        Context context = ZohoLiveChat.getApplicationManager().getApplication();
        Intent intent = new Intent("receivelivechat");
        intent.putExtra("message", "onInvalidOperation");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        SalesIQCache.setAddVisitorRequested(false);
    }

    @Override
    public void onTimeOut(PEXEvent event) {
        if(!hide_question){
            ContentResolver cr = ZohoLiveChat.getApplicationManager().getApplication().getContentResolver();
            question.setStatus(ZohoLDContract.MSGSTATUS.FAILURE.value());
            CursorUtility.INSTANCE.syncMessage(cr, question);
        }
        SalesIQCache.setAddVisitorRequested(false);
    }

    public void request() {
        Hashtable<String, Object> data = new Hashtable();
        data.put("name", LiveChatUtil.getVisitorName());
        if(ZohoLiveChat.Visitor.getEmail() != null){
            data.put("email", ZohoLiveChat.Visitor.getEmail());
        }
        if(ZohoLiveChat.Visitor.getContactNumber() != null){
            data.put("phone", ZohoLiveChat.Visitor.getContactNumber());
        }
        data.put("deptid", chat.getDeptid());
        data.put("ques", chat.getQuestion());
        data.put("annonid",  LiveChatUtil.getAnnonID());
        if (LiveChatUtil.getZLDT() != null) {
            data.put("uvid", LiveChatUtil.getZLDT());
        }
        data.put("embeduname", LiveChatUtil.getEmbedName());
        if (chat.getVisitorid() != null) {
            data.put("visitorid", chat.getVisitorid());
        }
        if (!ZohoLiveChat.Visitor.getAddinfo().isEmpty()) {
            data.put("cinfo", HttpDataWraper.getString(ZohoLiveChat.Visitor.getAddinfo()));
        }
        if (chat.getAttenderEmail() != null) {
            data.put("attenderemail", chat.getAttenderEmail());
        }else if (ZohoLiveChat.Chat.getAgentEmail() != null){
            data.put("attenderemail", ZohoLiveChat.Chat.getAgentEmail());
        }
        if (chat.getAttenderid() != null) {
            data.put("attender", chat.getAttenderid());
        }
        if(triggerenabled) {
            data.put("autotrigger", "true");
        }
        if(LiveChatUtil.getAVUID() != null){
            data.put("avuid",LiveChatUtil.getAVUID());
        }
        if(LiveChatUtil.getCVUID() != null){
            data.put("cvuid", LiveChatUtil.getCVUID());
        }
        if(LiveChatUtil.getZLDP() != null){
            data.put("_zldp", LiveChatUtil.getZLDP());
        }
        if(SalesIQCache.isFormCampaignEnabled()){
            data.put("subscribe",String.valueOf(SalesIQCache.isCampaignSubscribed()));
            SalesIQCache.resetCampaignSubscription();
        }

        data.put("includebots", "true");
        data.put("isbotchat", "true");
        data.put("msgid",question.getMsgid());
        data.put("questionasmessage","true");
        if(ZohoLiveChat.Visitor.getLocation() != null){
            SIQVisitorLocation location = ZohoLiveChat.Visitor.getLocation();
            Hashtable<String, Object> address = new Hashtable();
            address.put("latitude", location.getLatitude());
            address.put("longitude", location.getLongitude());
            if(location.getCountry() != null){
                address.put("country", location.getCountry());
            }
            if(location.getCity() != null){
                address.put("city", location.getCity());
            }
            if(location.getState() != null){
                address.put("state", location.getState());
            }
            if(location.getCountryCode() != null){
                address.put("country_code", location.getCountryCode());
            }
            if(location.getZipCode() != null){
                address.put("zip", location.getZipCode());
            }
            data.put("address", HttpDataWraper.getString(address));
        }
        PEXRequest event = null;
        if(LiveChatAdapter.getStatus() == LiveChatAdapter.Status.CONNECTED) {
            try {
                event = new PEXRequest(WmsService.LIVEDESK, LiveChatUtil.getScreenName() + "/addvist.wms", data);
                SharedPreferences pref = DeviceConfig.getPreferences();
                String appkey = pref.getString("salesiq_appkey", null);
                String accesskey = pref.getString("salesiq_accesskey", null);
                event.addHeader("X-Pex-Agent", DeviceConfig.getUserAgentDetails());
                event.addHeader("X-appkey", appkey);
                event.addHeader("X-accesskey", accesskey);
                event.addHeader("X-bundleid", ZohoLiveChat.getApplicationManager().getApplication().getPackageName());
                event.addHeader("X-Mobilisten-Version-Name", LiveChatUtil.getMobilistenVersionName());
                event.addHeader("X-Mobilisten-Platform", LiveChatUtil.getPlatformName());
                event.setMethod("POST");
                event.setHandler(this);
                LiveChatAdapter.process(event);
                SalesIQCache.setAddVisitorRequested(true);
            } catch (PEXException e) {
                Log.e(DeviceConfig.getLogName(), e.getMessage());
            } catch (WMSEventException e) {
                Log.e(DeviceConfig.getLogName(), e.getMessage());
            }
        }
    }
}
