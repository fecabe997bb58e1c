/*
 * A chat message model, built either from explicit values or from one row of a database Cursor,
 * with two checks derived from its meta info. The Cursor constructor reads plain columns directly.
 * It parses three string columns (RESPONDED_VALUE, META, MSGMETA) through HttpDataWraper.getObject
 * into a Hashtable, a SalesIQMessageAttachment and a SalesIQMessageMeta. Only that constructor
 * sets the row id. Setters patch individual fields afterwards, though the id and the bot flag have
 * none.
 */
package com.zoho.livechat.android.models;

import com.zoho.livechat.android.messaging.wms.common.HttpDataWraper;

import android.database.Cursor;
import android.text.TextUtils;

import com.zoho.livechat.android.utils.LiveChatUtil;

import java.util.Hashtable;
import java.util.concurrent.ThreadPoolExecutor;

@SuppressWarnings({"unused", "WeakerAccess"})
public class SalesIQMessage {

    private String convID;
    // -1 marks a message that was not loaded from a row; only the Cursor constructor overwrites it
    // with the "_id" column.
    private int id=-1;
    private String chid;
    private String sender;
    private String dname;
    private String msgid;
    private long stime;
    private long ctime;
    private int mtype;
    private int status;
    private String text;
    private boolean is_bot;
    private Hashtable respondedValue;
    private SalesIQMessageAttachment attachment;
    private SalesIQMessageMeta metaInfo;

    public SalesIQMessage(String convID, String chid, String sender, String dname, String msgid, long stime, long ctime, int mtype, String text, int status, boolean is_bot, Hashtable respondedValue, SalesIQMessageAttachment attachment, SalesIQMessageMeta metaInfo) {
        this.convID = convID;
        this.chid = chid;
        this.sender = sender;
        this.dname = dname;
        this.msgid = msgid;
        this.stime = stime;
        this.ctime = ctime;
        this.mtype = mtype;
        this.text = text;
        this.status = status;
        this.is_bot = is_bot;
        this.respondedValue = respondedValue;
        this.attachment = attachment;
        this.metaInfo = metaInfo;
    }

    // True only when meta exists, reports isFormMsg, and has a non-null suggestions list. The &&
    // chain stops at a null meta, so neither isFormMsg nor getSuggestions is called on null.
    public boolean isFormDepartment() {
        SalesIQMessageMeta metaInfo = getMetaInfo();
        return metaInfo != null && metaInfo.isFormMsg() && metaInfo.getSuggestions() != null;
    }

    // Checked only for bot messages: a non-bot message returns false even when it carries a typed
    // input card. Otherwise it needs the meta, its input card and the card's type all to be
    // non-null.
    public boolean isInputCard() {
        if (isBot()) {
            SalesIQMessageMeta metaInfo = getMetaInfo();
            if (metaInfo != null && metaInfo.getInputCard() != null && metaInfo.getInputCard().getType() != null) {
                return true;
            }
        }
        return false;
    }

    public SalesIQMessageAttachment getAttachmentInfo() {
        return attachment;
    }

    public void setAttachmentInfo(SalesIQMessageAttachment attachmentInfo) {
        this.attachment = attachmentInfo;
    }

    public String getChid() {
        return chid;
    }

    public void setChid(String chid) {
        this.chid = chid;
    }

    public String getConvID() {
        return convID;
    }

    public void setConvID(String CONVID) {
        this.convID = CONVID;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public String getDname() {
        return dname;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    public int getID() {
        return id;
    }

    public SalesIQMessageMeta getMetaInfo() {
        return metaInfo;
    }

    public void setMetaInfo(SalesIQMessageMeta metaInfo) {
        this.metaInfo = metaInfo;
    }

    public String getMsgid() {
        return msgid;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public int getMtype() {
        return mtype;
    }

    public void setMtype(int mtype) {
        this.mtype = mtype;
    }

    public Hashtable getRespondedValue() {
        return respondedValue;
    }

    public void setRespondedValue(Hashtable respondedValue) {
        this.respondedValue = respondedValue;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getStime() {
        return stime;
    }

    public void setStime(long stime) {
        this.stime = stime;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isBot() {
        return is_bot;
    }

    // Columns are looked up by name, and getColumnIndex returns -1 for a column the cursor lacks.
    // The cursor must therefore expose every column listed here and already be positioned on a
    // row.
    public SalesIQMessage(Cursor cursor) {
        id = cursor.getInt(cursor.getColumnIndex("_id"));
        chid = cursor.getString(cursor.getColumnIndex("CHATID"));
        convID = cursor.getString(cursor.getColumnIndex("CONVID"));
        sender = cursor.getString(cursor.getColumnIndex("SENDER"));
        dname = cursor.getString(cursor.getColumnIndex("DNAME"));
        msgid = cursor.getString(cursor.getColumnIndex("MSGID"));
        stime = cursor.getLong(cursor.getColumnIndex("STIME"));
        ctime = cursor.getLong(cursor.getColumnIndex("CTIME"));
        mtype = cursor.getInt(cursor.getColumnIndex("TYPE"));
        status = cursor.getInt(cursor.getColumnIndex("STATUS"));
        text = cursor.getString(cursor.getColumnIndex("TEXT"));
        // 1 means a bot message; any other stored value, including 0, means it is not.
        is_bot = (cursor.getInt(cursor.getColumnIndex("IS_BOT")) == 1);
        String respondedVal = cursor.getString(cursor.getColumnIndex("RESPONDED_VALUE"));
        // Each parsed column has its own try block. A bad RESPONDED_VALUE only leaves
        // respondedValue null, and META and MSGMETA still load. Errors are logged, not thrown.
        try {
            if (!TextUtils.isEmpty(respondedVal)) {
                respondedValue = (Hashtable) HttpDataWraper.getObject(respondedVal);
            }
        }
        catch (Exception e) {
            LiveChatUtil.log(e);
        }
        // The attachment comes from the META column, while the message meta is read from MSGMETA
        // below.
        String msgAttachement = cursor.getString(cursor.getColumnIndex("META"));
        try {
            if(!TextUtils.isEmpty(msgAttachement)) {
                Hashtable ht = (Hashtable) HttpDataWraper.getObject(msgAttachement);
                // A string that parses to null leaves attachment null rather than passing null to
                // the constructor.
                if(ht != null) {
                    attachment = new SalesIQMessageAttachment(ht);
                }
            }
        }
        catch (Exception e) {
            LiveChatUtil.log(e);
        }
        String msgMeta = cursor.getString(cursor.getColumnIndex("MSGMETA"));
        try {
            if(!TextUtils.isEmpty(msgMeta)) {
                Hashtable ht = (Hashtable) HttpDataWraper.getObject(msgMeta);
                if(ht != null) {
                    metaInfo = new SalesIQMessageMeta(ht);
                }
            }
        }
        catch (Exception e) {
            LiveChatUtil.log(e);
        }
    }
}
