package model.settings;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * One column of a custom function's table reply: the key its rows' values are kept under.
 */
public final class HeaderContext implements Serializable {
    @SerializedName("value")
    private String value;

    public final String getValue() {
        return this.value;
    }
}
