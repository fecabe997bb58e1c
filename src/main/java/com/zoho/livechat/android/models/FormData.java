/*
 * Wraps one string and converts it to and from a Hashtable keyed "value"; toString serialises that
 * table with HttpDataWraper.getString.
 */
package com.zoho.livechat.android.models;

import com.zoho.livechat.android.messaging.wms.common.HttpDataWraper;

import java.util.Hashtable;

public class FormData {
    private String value;

    public FormData(String value) {
        super();
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Hashtable toHashtable() {
        Hashtable hashtable = new Hashtable();
        // A null value leaves the table empty, because Hashtable throws NullPointerException on a
        // null value.
        if (value != null) {
            hashtable.put("value", value);
        }
        return hashtable;
    }

    @Override
    public String toString() {
        return HttpDataWraper.getString(this.toHashtable());
    }

    public FormData(Hashtable hashtable) {
        // A missing key gives a null value, and a non-String entry fails the cast.
        this.value = (String) hashtable.get("value");
    }
}
