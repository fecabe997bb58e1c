/*
 * Holds one transcript message: its text, the sender's display name and an optional MessageMeta
 * with an input card, suggestions, format, field name and skippable flag. The constructor maps the
 * JSON keys msg, dname and meta onto fields. toString rebuilds a hashtable with the same keys and
 * serialises it, handing the meta to MessageMeta.toHashtable.
 */
package app.chat4;

import app.timeout.JsonParser;

import java.util.ArrayList;
import java.util.Hashtable;

public final class ChatMessage
{
    public String message;
    public final String senderName;
    public MessageMeta meta;
    /** The message's text or media as the chat screen queues it; the form this class parses does not carry it. */
    public RichMessage content;
    
    /**
     * Values are cast straight to String, Integer, ArrayList and Boolean, so the parsed JSON must
     * hold those types. maxlength and skippable are unboxed only when present, because unboxing a
     * missing null value would throw.
     */
    public ChatMessage(final Hashtable message) {
        this.message = (String)message.get((Object)"msg");
        this.senderName = (String)message.get((Object)"dname");
        if (message.containsKey("meta")) {
            final Hashtable metaTable = (Hashtable)message.get((Object)"meta");
            final MessageMeta meta = new MessageMeta();
            if (metaTable.containsKey("input_card")) {
                final Hashtable inputCardTable = (Hashtable)metaTable.get((Object)"input_card");
                // InputCard is an inner, non-static class, so it has to be created through the
                // meta instance.
                final MessageMeta.InputCard inputCard = meta.new InputCard();
                inputCard.visibility = (String)inputCardTable.get((Object)"visibility");
                if (inputCardTable.containsKey("maxlength")) {
                    inputCard.maxLength = (Integer)inputCardTable.get((Object)"maxlength");
                }
                inputCard.options = (ArrayList)inputCardTable.get((Object)"options");
                inputCard.placeholder = (String)inputCardTable.get((Object)"placeholder");
                inputCard.type = (String)inputCardTable.get((Object)"type");
                meta.inputCard = inputCard;
            }
            meta.suggestions = (ArrayList)metaTable.get((Object)"suggestions");
            meta.format = (String)metaTable.get((Object)"format");
            meta.fieldName = (String)metaTable.get((Object)"field_name");
            if (metaTable.containsKey("skippable")) {
                meta.skippable = (Boolean)metaTable.get((Object)"skippable");
            }
            this.meta = meta;
        }
    }
    
    /**
     * Null fields are left out. MessageMeta always writes skippable and maxlength, so a message
     * whose meta had neither comes back with skippable false and maxlength 0.
     */
    @Override
    public final String toString() {
        final Hashtable message = new Hashtable();
        if (this.message != null) {
            message.put((Object)"msg", (Object)this.message);
        }
        if (this.senderName != null) {
            message.put((Object)"dname", (Object)this.senderName);
        }
        if (this.meta != null) {
            message.put((Object)"meta", (Object)this.meta.toHashtable());
        }
        return JsonParser.toJson(message);
    }
}
