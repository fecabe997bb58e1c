/*
 * Serializable pair of a string key and a string value, both public and settable, with no
 * constructor logic.
 */
package clientapi.expenses;

import java.io.Serializable;

public final class KeyValuePair implements Serializable {

    public String key;

    public String value;

    public final void setKey(String key) {
        this.key = key;
    }

    public final void setValue(String value) {
        this.value = value;
    }

}
