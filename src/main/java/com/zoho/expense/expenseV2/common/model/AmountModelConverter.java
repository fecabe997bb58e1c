package com.zoho.expense.expenseV2.common.model;

import json.i_2;

/**
 * Converts an Amount to and from a string so it can be stored as a single column value.
 */
public final class AmountModelConverter {
    public static final int $stable = 0;

    public final String fromAmountModel(Amount amountData) {
        return new i_2().k(amountData);
    }

    public final Amount toAmountModel(String amountDataString) {
        // The cast relies on the decoder building an Amount from the given class.
        return (Amount) new i_2().c(Amount.class, amountDataString);
    }
}
