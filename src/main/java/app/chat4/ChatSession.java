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
    }
}
