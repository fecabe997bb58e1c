/*
 * Sends one chat message over the live-chat connection and mirrors its delivery state in the local
 * ChatMessage table. process() builds the POST parameters and registers this object as the
 * request's handler, so the PEX callbacks later move the row's STATUS to ONPROGRESS and then to
 * SENT or FAILURE. Every status change goes through handleStatus. setMeta must be called before
 * process() for metadata to be sent.
 */
package com.zoho.livechat.android.comm;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.messaging.wms.common.HttpDataWraper;
import com.zoho.livechat.android.messaging.wms.common.WmsService;
import com.zoho.livechat.android.messaging.wms.common.pex.PEXError;
import com.zoho.livechat.android.messaging.wms.common.pex.PEXEvent;
import com.zoho.livechat.android.messaging.wms.common.pex.PEXEventHandler;
import com.zoho.livechat.android.messaging.wms.common.pex.PEXException;
import com.zoho.livechat.android.messaging.wms.common.pex.PEXRequest;
import com.zoho.livechat.android.messaging.wms.common.pex.PEXResponse;
import com.zoho.livechat.android.models.SalesIQMessage;
import com.zoho.livechat.android.provider.ZohoLDContract;
import com.zoho.livechat.android.provider.ZohoLDContract.MSGSTATUS;
import com.zoho.livechat.android.utils.LiveChatUtil;

import java.util.Hashtable;

public class PXRSendChatMessage implements PEXEventHandler {
	public String chid;
	public String visitorid;
	public SalesIQMessage message;
	/**
	 * Left null unless setMeta is called; when non-null it is serialized into the "meta"
	 * parameter.
	 */
	public Hashtable meta;
	public PXRSendChatMessage(String chid, String visitorid, SalesIQMessage message) {
		this.chid = chid;
		this.visitorid = visitorid;
		this.message = message;
	}
	/**
	 * Updates the STATUS of every row whose MSGID equals id, then broadcasts "refreshchat" with
	 * this chat id; the update runs first so receivers that reload on the broadcast read the new
	 * status.
	 */
	private void handleStatus(String id,MSGSTATUS status){
		ContentResolver resolver = ZohoLiveChat.getApplicationManager().getApplication().getContentResolver();
		ContentValues valuesupdate = new ContentValues();
		valuesupdate.put("STATUS", status.value());
		String where = "MSGID=?";
		resolver.update(ZohoLDContract.ChatMessage.contenturi, valuesupdate, where,  new String[] {id});
		Intent intent = new Intent("receivelivechat");
		intent.putExtra("message", "refreshchat");
		intent.putExtra("chid", chid);
		LocalBroadcastManager.getInstance(ZohoLiveChat.getApplicationManager().getApplication()).sendBroadcast(intent);
	}
	@Override
	public void onBeforeSend(PEXEvent pe) {
		handleStatus(message.getMsgid(), MSGSTATUS.ONPROGRESS);
	}

	@Override
	public void onComplete(PEXResponse pr, boolean isSuccess) {
		if(isSuccess){
			handleStatus(message.getMsgid(), MSGSTATUS.SENT);
		}
		else{
			handleStatus(message.getMsgid(), MSGSTATUS.FAILURE);
		}
	}

	@Override
	public void onTimeOut(PEXEvent pe) {
		handleStatus(message.getMsgid(), MSGSTATUS.FAILURE);
	}
	@Override
	public void onSuccess(PEXResponse pr) {
	}

	@Override
	public void onFailure(PEXError pe) {
		handleStatus(message.getMsgid(), MSGSTATUS.FAILURE);
	}

	@Override
	public void onProgress(PEXResponse pr) {
	}
	/**
	 * Only a CONNECTED adapter gets a request, and only DISCONNECTED marks the message FAILURE at
	 * once; any other status leaves the row unchanged.
	 */
	public void process(){	
		if(LiveChatAdapter.getStatus() == LiveChatAdapter.Status.CONNECTED){
			// Hashtable rejects null values, so chid, sender, text, msgid, dname and the sid must
			// be non-null or put throws NullPointerException.
			Hashtable<String, String> hash = new Hashtable();
			hash.put("chid", chid);
			hash.put("sender", message.getSender());
			hash.put("sid", LiveChatUtil.getSID());
			hash.put("msg", message.getText());
			hash.put("msgid", message.getMsgid());
			hash.put("dname", message.getDname());
			hash.put("isbotchat","true");
			if(!TextUtils.isEmpty(visitorid)){
				hash.put("visitorid",visitorid);
			}
			if(meta!=null){
				hash.put("meta", HttpDataWraper.getString(meta));
			}
			try {
				PEXRequest request;
				request = new PEXRequest(WmsService.LIVEDESK, LiveChatUtil.getScreenName() + "/sendmessage.mls", hash);
				request.setMethod("POST");
				request.setHandler(this);
				LiveChatAdapter.process(request);
			} catch (PEXException e) {
				Log.e(DeviceConfig.getLogName(),e.getMessage());
			}
		}
		else if(LiveChatAdapter.getStatus() == LiveChatAdapter.Status.DISCONNECTED){
			handleStatus(message.getMsgid(),MSGSTATUS.FAILURE);
		}
	}
	public void setMeta(Hashtable meta_data) {
		meta = meta_data;
	}
}
