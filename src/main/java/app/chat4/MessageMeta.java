/*
 * Holds the meta part of a ChatMessage and turns it back into a hashtable or JSON. ChatMessage
 * fills the fields from parsed JSON. toHashtable gives the nested form that ChatMessage.toString
 * embeds, and toString serialises that same table. InputCard mirrors the input_card object in the
 * same way.
 */
package app.chat4;

import app.timeout.JsonParser;

import java.util.ArrayList;
import java.util.Hashtable;

public final class MessageMeta
{
    public String format;
    public boolean skippable;
    public String fieldName;
    public InputCard inputCard;
    public ArrayList suggestions;
    
    public final Hashtable toHashtable() {
        final Hashtable meta = new Hashtable();
        if (this.format != null) {
            meta.put((Object)"format", (Object)this.format);
        }
        // skippable is written even when false, unlike the nullable fields, so the output always
        // has this key.
        meta.put((Object)"skippable", (Object)this.skippable);
        if (this.fieldName != null) {
            meta.put((Object)"field_name", (Object)this.fieldName);
        }
        if (this.inputCard != null) {
            meta.put((Object)"input_card", (Object)this.inputCard.toHashtable());
        }
        if (this.suggestions != null) {
            meta.put((Object)"suggestions", (Object)this.suggestions);
        }
        return meta;
    }
    
    @Override
    public final String toString() {
        return JsonParser.toJson(this.toHashtable());
    }
    
    /**
     * Inner class tied to its MessageMeta instance, created through meta.new InputCard() as
     * ChatMessage does.
     */
    public final class InputCard
    {
        public String visibility;
        public int maxLength;
        public ArrayList options;
        public String placeholder;
        public String type;
        
        public final Hashtable toHashtable() {
            final Hashtable inputCard = new Hashtable();
            if (this.visibility != null) {
                inputCard.put((Object)"visibility", (Object)this.visibility);
            }
            // maxlength is always written, so a card read without a limit comes out with 0.
            inputCard.put((Object)"maxlength", (Object)this.maxLength);
            if (this.options != null) {
                inputCard.put((Object)"options", (Object)this.options);
            }
            if (this.placeholder != null) {
                inputCard.put((Object)"placeholder", (Object)this.placeholder);
            }
            if (this.type != null) {
                inputCard.put((Object)"type", (Object)this.type);
            }
            return inputCard;
        }
        
        @Override
        public final String toString() {
            return JsonParser.toJson(this.toHashtable());
        }
    }
}
