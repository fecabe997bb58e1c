package com.zoho.expense.expenseV2.common.model;

import json.i_2;

/**
 * Converts a CurrencyModel to and from a string so it can be stored as one column value.
 */
public final class CurrencyModelConverter {
    public static final int $stable = 0;

    public final String fromCurrencyModel(CurrencyModel currencyModel) {
        return new i_2().k(currencyModel);
    }

    public final CurrencyModel toCurrencyModel(String currencyModelString) {
        // Each call creates a fresh converter instance, so no state is shared between calls.
        return (CurrencyModel) new i_2().c(CurrencyModel.class, currencyModelString);
    }
}
