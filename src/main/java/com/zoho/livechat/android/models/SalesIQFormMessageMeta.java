/*
 * Describes how a form field expects its answer: an optional InputCard, a suggestions list, a
 * format, a field name and a skippable flag, each read from a Hashtable and written back under the
 * same keys. Unlike the other fields, skippable is always written, so a map that lacked that key
 * gains "skippable"=false on the way out. The nested InputCard works the same way for its
 * maxlength field.
 */
package com.zoho.livechat.android.models;

import com.zoho.livechat.android.messaging.wms.common.HttpDataWraper;

import java.util.ArrayList;
import java.util.Hashtable;

public class SalesIQFormMessageMeta {

    private InputCard input_card;
    /**
     * Holds the list taken from the map as is, and toHashtable writes that same list back
     * unchanged.
     */
    private ArrayList suggestions;
    private String format;
    private String field_name;
    private boolean skippable;

    public SalesIQFormMessageMeta(Hashtable metaInfo) {
        if (metaInfo.containsKey("input_card")) {
            this.input_card = new InputCard((Hashtable) metaInfo.get("input_card"));
        }
        this.suggestions = (ArrayList) metaInfo.get("suggestions");
        format = (String) metaInfo.get("format");
        field_name = (String) metaInfo.get("field_name");
        if(metaInfo.containsKey("skippable")) {
            // Unboxing cast: the value must be a Boolean, or a ClassCastException is thrown; when
            // the key is absent, the field keeps false.
            this.skippable = (boolean) metaInfo.get("skippable");
        }
    }

    public Hashtable toHashtable() {
        Hashtable meta = new Hashtable();
        if (format != null) {
            meta.put("format", format);
        }
        // Written even when false. For example, a meta built from an empty map gives back
        // {skippable=false}.
        meta.put("skippable", skippable);
        if (field_name != null) {
            meta.put("field_name", field_name);
        }
        if (input_card != null) {
            meta.put("input_card", input_card.toHashtable());
        }
        if (suggestions != null) {
            meta.put("suggestions", suggestions);
        }
        return meta;
    }

    @Override
    public String toString() {
        return HttpDataWraper.getString(toHashtable());
    }

    public String getFieldName() {
        return field_name;
    }

    public String getFormat() {
        return format;
    }

    public InputCard getInputCard() {
        return input_card;
    }

    public ArrayList getSuggestions() {
        return suggestions;
    }

    public boolean isSkippable()
    {
        return skippable;
    }

    /**
     * A non-static inner class, so each card needs an enclosing SalesIQFormMessageMeta instance,
     * which the meta constructor supplies.
     */
    public class InputCard {
        private ArrayList error;
        private String visibility;
        private int maxlength;
        private ArrayList options;
        private String placeholder;
        private String type;

        public InputCard(Hashtable infoHash) {
            visibility = (String) infoHash.get("visibility");
            if(infoHash.containsKey("maxlength")) {
                // Only an Integer value works here; any other type throws ClassCastException. When
                // the key is absent, maxlength stays 0.
                maxlength = (int) infoHash.get("maxlength");
            }
            options = (ArrayList) infoHash.get("options");
            placeholder = (String) infoHash.get("placeholder");
            type = (String) infoHash.get("type");
        }

        public Hashtable toHashtable() {
            Hashtable infoHash = new Hashtable();
            if (visibility != null) {
                infoHash.put("visibility", visibility);
            }
            // Always written, so a card read without maxlength comes back with maxlength=0.
            infoHash.put("maxlength", maxlength);
            if (options != null) {
                infoHash.put("options", options);
            }
            if (placeholder != null) {
                infoHash.put("placeholder", placeholder);
            }
            if (type != null) {
                infoHash.put("type", type);
            }
            return infoHash;
        }

        @Override
        public String toString() {
            return HttpDataWraper.getString(toHashtable());
        }

        public int getMaxlength() {
            return maxlength;
        }

        public ArrayList getOptions() {
            return options;
        }

        public String getPlaceholder() {
            return placeholder;
        }

        public String getType() {
            return type;
        }

        public String getVisibility() {
            return visibility;
        }
    }
}
