/*
 * Shows a typing indicator for a chat, then replaces it with a stored form message. The
 * constructor copies every input into public fields, and run reads them in a fixed order. First it
 * adds a typing placeholder, refreshes the chat list and waits 1.5 seconds. It then removes the
 * placeholder and inserts the real message as delivered. For name, email or phone forms it
 * prefills the chat draft from saved visitor details, then refreshes the chat and waits another
 * 1.5 seconds, so the running thread stays blocked for about three seconds.
 */
package com.zoho.livechat.android.utils;

import android.content.ContentResolver;
import android.content.Intent;

import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.models.SalesIQMessage;
import com.zoho.livechat.android.models.SalesIQMessageBuilder;
import com.zoho.livechat.android.models.SalesIQMessageMeta;
import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.provider.ZohoLDContract;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.common.android.utils.StringUtils;

public class FormMessageRunnable implements Runnable {
    public String msg;
    public long mtime;
    public String chid;
    public String dname;
    public SalesIQMessageMeta messageMeta;
    public int mtype;
    public String formType;
    public boolean bot;
    public String sender;

    public FormMessageRunnable(String msg, long mtime, String chid, String dname, SalesIQMessageMeta messageMeta, int mtype, String formType, boolean bot, String sender) {
        this.msg = msg;
        this.mtime = mtime;
        this.chid = chid;
        this.dname = dname;
        this.messageMeta = messageMeta;
        this.mtype = mtype;
        this.formType = formType;
        this.bot = bot;
        this.sender = sender;
    }

    @Override
    public void run() {
        // The placeholder carries the same chat id, time, sender, display name, meta and bot flag
        // as the message that replaces it later.
        LiveChatUtil.addTypingMessage(chid, mtime, sender, dname, messageMeta, bot);
        Intent intent = new Intent("receivelivechat");
        intent.putExtra("message", "refreshchatlist");
        intent.putExtra("chid", chid);
        // Receivers of "refreshchatlist" redraw the list while the placeholder is present.
        LocalBroadcastManager.getInstance(ZohoLiveChat.getApplicationManager().getApplication()).sendBroadcast(intent);
        try {
            // An interrupt only logs and ends the pause early; the remaining steps still run.
            Thread.sleep(1500);
        } catch (InterruptedException e) {
            LiveChatUtil.log(e);
        }
        // The placeholder is removed before the real message is inserted, so the two never appear
        // together.
        LiveChatUtil.deleteTypingMessage(chid);

        // mtime serves as both message times and, as a string, as the message id: mtime 12345
        // gives msgid "12345".
        SalesIQMessage message = new SalesIQMessageBuilder(chid, mtype, sender, mtime, mtime, ZohoLDContract.MSGSTATUS.DELIVERED.value()).setText(msg).setDname(dname).setIsBot(bot).setMsgid(String.valueOf(mtime)).setMetaInfo(messageMeta).createMessage();
        ContentResolver resolver = StringUtils.getContentResolver();
        CursorUtility.INSTANCE.insertMessage(resolver, message);

        // A null formType skips draft prefill entirely; an unrecognised type leaves draft null and
        // has the same effect.
        if (formType != null) {
            String draft = null;

            if (formType.equalsIgnoreCase("visitor_name")) {
                String livechatname = DeviceConfig.getPreferences().getString("livechatname", null);
                // A saved name is used only when isAnnonVisitorbyName rejects it, while email and
                // phone are used as stored.
                if (!LiveChatUtil.isAnnonVisitorbyName(livechatname)) {
                    draft = livechatname;
                }
            } else if (formType.equalsIgnoreCase("visitor_email")) {
                draft = DeviceConfig.getPreferences().getString("livechatemail", null);
            } else if (formType.equalsIgnoreCase("visitor_phone")) {
                draft = DeviceConfig.getPreferences().getString("livechatphone", null);
            }

            // The draft is written only when a saved value exists and the chat is found, so a
            // missing chat is skipped silently.
            if (draft != null) {
                SalesIQChat chat = LiveChatUtil.getChat(chid);
                if (chat != null) {
                    chat.setDraft(draft);
                    CursorUtility.INSTANCE.syncConversation(resolver, chat);
                    LiveChatUtil.log("Form Draft | Updated draft in Runnable");
                }
            }
        }

        Intent intent1 = new Intent("receivelivechat");
        // "refreshchat" is sent only after the message and any draft are stored, so receivers read
        // both.
        intent1.putExtra("message", "refreshchat");
        intent1.putExtra("chid", chid);
        LocalBroadcastManager.getInstance(ZohoLiveChat.getApplicationManager().getApplication()).sendBroadcast(intent1);
        try {
            // The thread stays busy another 1.5 seconds after the refresh before run returns.
            Thread.sleep(1500);
        } catch (InterruptedException e) {
            LiveChatUtil.log(e);
        }
    }
}
