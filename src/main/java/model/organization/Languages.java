/*
 * Holds one language option read from JSON, pairing the language code found under the key "id"
 * with its display text found under the key "text".
 */
package model.organization;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class Languages implements Serializable {

    @SerializedName("id")
    private String langCode;

    @SerializedName("text")
    private String langFormatted;

    public final String getLangCode() {
        return langCode;
    }

    public final String getLangFormatted() {
        return langFormatted;
    }

    public final void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    public final void setLangFormatted(String langFormatted) {
        this.langFormatted = langFormatted;
    }
}
