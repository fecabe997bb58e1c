package model.settings.Currency;

import java.io.Serializable;
import java.util.ArrayList;

import adapter.JsonFieldName;

/**
 * Wraps the supported_currencies list of an organization's settings.
 */
public final class OrgSettingsCurrency implements Serializable {

    public static final int $stable = 8;
    @JsonFieldName("supported_currencies")
    private ArrayList<Currency> supportedCurrencies;

    /**
     * Returns the list itself, not a copy. It is null when the list was never filled.
     */
    public final ArrayList<Currency> getSupportedCurrencies() {
        return this.supportedCurrencies;
    }
}
