/*
 * Wraps the list of Currency objects read from the JSON key supported_currencies; with only a
 * getter, the list is null unless a deserializer fills it.
 */
package model.settings.Currency;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class OrgSettingsCurrency implements Serializable {

    public static final int $stable = 8;
    @SerializedName("supported_currencies")
    private ArrayList<Currency> supportedCurrencies;

    public final ArrayList<Currency> getSupportedCurrencies() {
        return this.supportedCurrencies;
    }
}
