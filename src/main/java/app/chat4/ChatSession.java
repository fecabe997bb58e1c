package app.chat4;

import android.database.Cursor;

/** One chat of the visitor as the provider keeps it (SIQ_CONVERSATIONS). */
public final class ChatSession {
    public String chatId;
    public String conversationId;
    public String question;
    /** The conversation's state (STATUS column). */
    public int status;
    /** The visitor the chat belongs to (VISITORID column). */
    public String visitorId;
    /** Who answered the chat (ATTENDER column); the chat's name in its configured messages. */
    public String sessionName;
    /** The feedback the visitor left on the chat (FEEDBACK column). */
    public String feedback;
    /** When the chat was made on this device (TIME column). */
    public long time;
    /** The department the chat goes to, picked when the chat screen prepares the chat (not stored). */
    public String operatorId;
    public String operatorName;
    /** Who sends the pre-chat form's messages and whether they hide the input, while the chat is in its form (state 5). */
    public String formSender;
    public String formSenderName;
    public boolean hideInput;
    /** The visitor's detail a form message asked for, once the visitor gave it. */
    public String visitorInfo;

    /** A chat made on this device before the service knows it (the chat screen makes one under "temp_chid"). */
    public ChatSession(String conversationId, String chatId, String visitorId, long time, int status) {
        this.conversationId = conversationId;
        this.chatId = chatId;
        this.visitorId = visitorId;
        this.time = time;
        this.status = status;
    }

    public ChatSession(Cursor cursor) {
        this.chatId = cursor.getString(cursor.getColumnIndex("CHATID"));
        this.conversationId = cursor.getString(cursor.getColumnIndex("CONVID"));
        this.question = cursor.getString(cursor.getColumnIndex("QUESTION"));
        this.status = cursor.getInt(cursor.getColumnIndex("STATUS"));
        int visitorColumn = cursor.getColumnIndex("VISITORID");
        this.visitorId = visitorColumn >= 0 ? cursor.getString(visitorColumn) : null;
        int attenderColumn = cursor.getColumnIndex("ATTENDER");
        this.sessionName = attenderColumn >= 0 ? cursor.getString(attenderColumn) : null;
        int feedbackColumn = cursor.getColumnIndex("FEEDBACK");
        this.feedback = feedbackColumn >= 0 ? cursor.getString(feedbackColumn) : null;
        int timeColumn = cursor.getColumnIndex("TIME");
        this.time = timeColumn >= 0 ? cursor.getLong(timeColumn) : 0L;
    }
}
