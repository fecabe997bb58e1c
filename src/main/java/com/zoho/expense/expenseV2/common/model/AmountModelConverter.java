/*
 * Converts an Amount to a JSON string and back with Gson, building a new Gson on every call so the
 * class keeps no state.
 */
package com.zoho.expense.expenseV2.common.model;

import com.google.gson.Gson;

public final class AmountModelConverter {
    public static final int $stable = 0;

    public final String fromAmountModel(Amount amountData) {
        return new Gson().toJson(amountData);
    }

    public final Amount toAmountModel(String amountDataString) {
        return (Amount) new Gson().fromJson(amountDataString, Amount.class);
    }
}
