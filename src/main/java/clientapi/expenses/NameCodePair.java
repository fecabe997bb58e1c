/*
 * Serializable name and code pair with an int type, used for labels and attendee split types in
 * the preferences and settings.
 */
package clientapi.expenses;

import java.io.Serializable;

public final class NameCodePair implements Serializable {
    public String name;
    public String code;
    public int type;

    public NameCodePair (){

    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public NameCodePair(int i) {
    }

    /* An attendee split type: its name and the name shown. */
    public final void setNameFormatted(String value) {
        // The formatted name is stored in code, so for split types code holds the name that is
        // shown.
        this.code = value;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
