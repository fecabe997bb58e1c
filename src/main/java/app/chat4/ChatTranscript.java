/*
 * Holds a transcript: the visitor's question, form type, department name, title and the ordered
 * ChatMessage list, parsed from a hashtable keyed visitor_question, form_type, dname, title and
 * msglist. toString writes those same keys back as JSON and leaves out nulls.
 */
package app.chat4;

import app.timeout.JsonParser;

import java.util.ArrayList;
import java.util.Hashtable;

public final class ChatTranscript
{
    public final String visitorQuestion;
    public final String formType;
    public final String departmentName;
    public final String title;
    public ArrayList<ChatMessage> messages;
    /** The pre-chat form's sender and greeting, as the chat screen reads them; the form this class parses carries neither. */
    public String senderName;
    public String greetingMessage;
    
    public ChatTranscript(final Hashtable transcript) {
        this.visitorQuestion = (String)transcript.get((Object)"visitor_question");
        this.formType = (String)transcript.get((Object)"form_type");
        this.departmentName = (String)transcript.get((Object)"dname");
        this.title = (String)transcript.get((Object)"title");
        // A missing msglist leaves messages null rather than empty. Each entry must be a
        // Hashtable, and the messages keep their input order.
        final ArrayList messageList = (ArrayList)transcript.get((Object)"msglist");
        if (messageList != null) {
            this.messages = new ArrayList<ChatMessage>();
            for (int i = 0; i < messageList.size(); ++i) {
                final Hashtable msg = (Hashtable)messageList.get(i);
                this.messages.add(new ChatMessage(msg));
            }
        }
    }
    
    @Override
    public final String toString() {
        // senderName and greetingMessage are never written, so they do not survive a round trip
        // through toString.
        final Hashtable transcript = new Hashtable();
        if (this.visitorQuestion != null) {
            transcript.put((Object)"visitor_question", (Object)this.visitorQuestion);
        }
        if (this.formType != null) {
            transcript.put((Object)"form_type", (Object)this.formType);
        }
        if (this.departmentName != null) {
            transcript.put((Object)"dname", (Object)this.departmentName);
        }
        if (this.title != null) {
            transcript.put((Object)"title", (Object)this.title);
        }
        if (this.messages != null) {
            transcript.put((Object)"msglist", (Object)this.messages);
        }
        return JsonParser.toJson(transcript);
    }
}
