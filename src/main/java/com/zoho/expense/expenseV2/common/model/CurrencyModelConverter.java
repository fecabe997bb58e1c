/*
 * Serializes a CurrencyModel to JSON and parses it back through Gson; a null string parses to
 * null, while a null model becomes the text null.
 */
package com.zoho.expense.expenseV2.common.model;

import com.google.gson.Gson;

public final class CurrencyModelConverter {
    public static final int $stable = 0;

    public final String fromCurrencyModel(CurrencyModel currencyModel) {
        return new Gson().toJson(currencyModel);
    }

    public final CurrencyModel toCurrencyModel(String currencyModelString) {
        return (CurrencyModel) new Gson().fromJson(currencyModelString, CurrencyModel.class);
    }
}
