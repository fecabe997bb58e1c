/*
 * Converts a ForeignCurrencyModel to JSON text and back with Gson; each method builds its own
 * Gson, so nothing is shared between calls.
 */
package com.zoho.expense.expenseV2.common.model;

import com.google.gson.Gson;

public final class ForeignCurrencyModelConverter {
    public static final int $stable = 0;

    public final String fromForeignCurrencyModel(ForeignCurrencyModel foreignCurrencyModel) {
        return new Gson().toJson(foreignCurrencyModel);
    }

    public final ForeignCurrencyModel toForeignCurrencyModel(String foreignCurrencyModelString) {
        return (ForeignCurrencyModel) new Gson().fromJson(foreignCurrencyModelString, ForeignCurrencyModel.class);
    }
}
