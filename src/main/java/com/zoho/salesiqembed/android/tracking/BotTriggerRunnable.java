/*
 * Shows a bot-triggered message in a fixed temporary chat, taking its fields from the map given at
 * construction. run reads the sender, display name and server time, then acts only when the map
 * holds a non-null "meta" table. With a positive delay it shows a typing indicator, blocks the
 * running thread for that delay, removes the indicator and stores the message. It then blocks for
 * half the delay again. processMessage writes the message and the chat's unread count, posts a
 * notification step to the application handler, and broadcasts a chat refresh.
 */
package com.zoho.salesiqembed.android.tracking;

import android.content.ContentResolver;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zoho.livechat.android.NotificationService;
import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.config.LDChatConfig;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.models.SalesIQMessageBuilder;
import com.zoho.livechat.android.models.SalesIQMessageMeta;
import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.provider.ZohoLDContract;
import com.zoho.livechat.android.utils.LiveChatUtil;

import java.util.Hashtable;

import app.shared.content.helpers.StringUtils;

public class BotTriggerRunnable implements Runnable {
	
	/**
	 * Raw trigger payload; run and processMessage read the keys sender, dname, meta, msg and msgid
	 * from it.
	 */
	public Hashtable data;
	public BotTriggerRunnable(Hashtable map) {
		this.data = map;
	}

	@Override
	public void run() {
		String sender = LiveChatUtil.getString(data.get("sender"));
		final String  dname = LiveChatUtil.getString(data.get("dname"));
		// One timestamp serves as the message's two time fields and as the notification time.
		final long stime = LDChatConfig.getServerTime();
		// Every trigger message uses this same chat id, so they all land in one conversation.
		final String chid = "trigger_temp_chid";
		// With no "meta" entry, or a null one, run does nothing: no message is stored and nothing
		// is broadcast.
		if (data.containsKey("meta")) {
			Hashtable table = (Hashtable) data.get("meta");
			if (table != null) {
				SalesIQMessageMeta msgMeta = new SalesIQMessageMeta(table);
				// The meta delay is taken as seconds; a value of 3 gives 3000 ms of typing
				// indicator.
				int delay = msgMeta.getMessageDelay() * 1000;
				if (delay > 0) {	//if delay > 0, show the typing indicator while the delay runs.
					LiveChatUtil.addTypingMessage(chid, stime, sender, dname, msgMeta, true);
					Intent intent = new Intent("receivelivechat");
					intent.putExtra("message", "refreshchatlist");
					intent.putExtra("chid",chid);
					// Tells listeners to redraw the chat list so the typing indicator appears
					// before the thread sleeps.
					LocalBroadcastManager.getInstance(ZohoLiveChat.getApplicationManager().getApplication()).sendBroadcast(intent);
					try {
						Thread.sleep(delay);		//block the thread for mentioned delay duration before processing the message
					} catch (InterruptedException e) {
						// An interrupt only cuts the wait short; the indicator is still removed
						// and the message still stored.
						LiveChatUtil.log(e);
					}
					LiveChatUtil.deleteTypingMessage(chid);
					processMessage(msgMeta, chid, sender, stime);
					try {
						// Holds the thread a further half delay after storing, e.g. 1500 ms for a
						// 3000 ms delay, before run returns.
						Thread.sleep(delay/2);
					} catch (InterruptedException e) {
						LiveChatUtil.log(e);
					}
				} else {
					processMessage(msgMeta, chid, sender, stime);
				}
			}
		}
	}

	private void processMessage(SalesIQMessageMeta msgMeta, final String chid, final String sender, final long stime) {
		ContentResolver contentResolver = StringUtils.getContentResolver();
		final String text = LiveChatUtil.getString(data.get("msg"));
		final String dname = LiveChatUtil.getString(data.get("dname"));
		final String msgid = LiveChatUtil.getString(data.get("msgid"));
		// Message type falls back to 2 when there is no meta, and is also passed to getMessageType
		// as its default.
		int messageType = 2;
		if (msgMeta != null) {
			messageType = msgMeta.getMessageType(2);
		}
		SalesIQMessageBuilder builder = new SalesIQMessageBuilder(chid, messageType, sender, stime, stime, ZohoLDContract.MSGSTATUS.DELIVERED.value());
		builder.setDname(dname);
		builder.setText(text);
		builder.setMsgid(msgid);
		builder.setIsBot(true);
		if (msgMeta != null) {
			builder.setMetaInfo(msgMeta);
		}
		// The message is stored as delivered and flagged as a bot message before the chat's unread
		// count is raised.
		CursorUtility.INSTANCE.syncMessage(contentResolver,builder.createMessage());
		
		SalesIQChat chat = LiveChatUtil.getChat(chid);
		if (chat != null) {
			//Increment the unread message count of the chat
			chat.setUnreadCount(chat.getUnreadCount() + 1);
			CursorUtility.INSTANCE.syncConversation(contentResolver,chat);
		}
		
		// The notification step runs later on the application handler, so it may finish after the
		// refresh broadcast below has been sent.
		ZohoLiveChat.getApplicationManager().getHandler().post(new Runnable() {
			
			@Override
			public void run() {
				// When in-app notifications are not allowed, no notification row or system
				// notification is created, but the message is still stored.
				if (LiveChatUtil.canShowInAppNotification()) {
					CursorUtility.INSTANCE.insertPushNotification(
							StringUtils.getContentResolver(), chid, sender, LiveChatUtil.unescapeHtml(dname), ZohoLDContract.NOTTYPE.WMS, null, null, LiveChatUtil.unescapeHtml(text), null, null, stime);
					NotificationService.createNotification(ZohoLiveChat.getApplicationManager()
							.getApplication(), chid, LiveChatUtil.unescapeHtml(dname), 
								LiveChatUtil.unescapeHtml(text), 
								String.valueOf(ZohoLiveChat.Notification.getBadgeCount()));
				}
				
			}
		});
		
		Intent intent = new Intent("receivelivechat");
		intent.putExtra("message", "refreshchat");
		intent.putExtra("chid",chid);
		LocalBroadcastManager.getInstance(ZohoLiveChat.getApplicationManager().getApplication()).sendBroadcast(intent);
	}
}
