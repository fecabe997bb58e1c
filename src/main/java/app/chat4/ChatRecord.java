/*
 * Holds one stored chat message row. The no-argument constructor leaves every field at its default
 * for the caller to fill. The cursor constructor reads each column by name, turns IS_BOT 1 into
 * true, and decodes three JSON text columns: RESPONDED_VALUE into a raw hashtable, META into
 * ItemMeta and MSGMETA into RichMessage. Each decode sits in its own try block, so a failure in
 * one leaves only that field null while the rest still load.
 */
package app.chat4;

import android.database.Cursor;
import android.text.TextUtils;

import app.chat.AppState;
import app.chat.ChatUtils;

import app.timeout.JsonParser;

import java.util.Hashtable;
import java.util.concurrent.ThreadPoolExecutor;

public final class ChatRecord
{
    public int id;
    public String chatId;
    public String convId;
    public String sender;
    public String displayName;
    public String msgId;
    public long sendTime;
    public long createdTime;
    public int type;
    public int status;
    public String text;
    public boolean isBot;
    public ItemMeta meta;
    public Hashtable respondedValue;
    public RichMessage msgMeta;
    
    public ChatRecord() {
    }
    
    public ChatRecord(final Cursor cursor) {
        this.id = -1;
        this.id = cursor.getInt(cursor.getColumnIndex("_id"));
        this.chatId = cursor.getString(cursor.getColumnIndex("CHATID"));
        this.convId = cursor.getString(cursor.getColumnIndex("CONVID"));
        this.sender = cursor.getString(cursor.getColumnIndex("SENDER"));
        this.displayName = cursor.getString(cursor.getColumnIndex("DNAME"));
        this.msgId = cursor.getString(cursor.getColumnIndex("MSGID"));
        this.sendTime = cursor.getLong(cursor.getColumnIndex("STIME"));
        this.createdTime = cursor.getLong(cursor.getColumnIndex("CTIME"));
        this.type = cursor.getInt(cursor.getColumnIndex("TYPE"));
        this.status = cursor.getInt(cursor.getColumnIndex("STATUS"));
        this.text = cursor.getString(cursor.getColumnIndex("TEXT"));
        // Any stored value other than 1 gives false.
        this.isBot = (cursor.getInt(cursor.getColumnIndex("IS_BOT")) == 1);
        final String respondedValueStr = cursor.getString(cursor.getColumnIndex("RESPONDED_VALUE"));
        try {
            // Null or empty text skips parsing, so respondedValue stays null.
            if (!TextUtils.isEmpty((CharSequence)respondedValueStr)) {
                this.respondedValue = (Hashtable)JsonParser.parse(respondedValueStr);
            }
        }
        catch (Exception e) {
            // malformed stored JSON is ignored
            final ThreadPoolExecutor executor = ChatUtils.executor;
            final boolean debugMode = AppState.isRunning;
        }
        final String metaStr = cursor.getString(cursor.getColumnIndex("META"));
        try {
            if (!TextUtils.isEmpty((CharSequence)metaStr)) {
                final Hashtable metaHash = (Hashtable)JsonParser.parse(metaStr);
                // A null parse result leaves meta null rather than building an empty ItemMeta.
                if (metaHash != null) {
                    this.meta = new ItemMeta(metaHash);
                }
            }
        }
        catch (Exception e) {
            final ThreadPoolExecutor executor = ChatUtils.executor;
            final boolean debugMode = AppState.isRunning;
        }
        final String msgMetaStr = cursor.getString(cursor.getColumnIndex("MSGMETA"));
        try {
            // Same pattern as META: empty text or a null parse result leaves msgMeta null.
            if (!TextUtils.isEmpty((CharSequence)msgMetaStr)) {
                final Hashtable msgMetaHash = (Hashtable)JsonParser.parse(msgMetaStr);
                if (msgMetaHash != null) {
                    this.msgMeta = new RichMessage(msgMetaHash);
                }
            }
        }
        catch (Exception e) {
            final ThreadPoolExecutor executor = ChatUtils.executor;
            final boolean debugMode = AppState.isRunning;
        }
    }
}
