package app.chat4;

import android.database.Cursor;

/** One chat of the visitor as the provider keeps it (SIQ_CONVERSATIONS). */
public final class ChatSession {
    public String chatId;
    public String conversationId;
    public String question;
    /** The conversation's state (STATUS column). */
    public int status;

    public ChatSession(Cursor cursor) {
        this.chatId = cursor.getString(cursor.getColumnIndex("CHATID"));
        this.conversationId = cursor.getString(cursor.getColumnIndex("CONVID"));
        this.question = cursor.getString(cursor.getColumnIndex("QUESTION"));
        this.status = cursor.getInt(cursor.getColumnIndex("STATUS"));
    }
}
