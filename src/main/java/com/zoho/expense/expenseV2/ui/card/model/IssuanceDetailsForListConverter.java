package com.zoho.expense.expenseV2.ui.card.model;

import json.i_2;

/**
 * Converts IssuanceDetailsForList to and from a string so it can be stored as one column value.
 */
public final class IssuanceDetailsForListConverter {
    public static final int $stable = 0;

    public final String fromIssuanceDetails(IssuanceDetailsForList issuanceDetailsForList) {
        return new i_2().k(issuanceDetailsForList);
    }

    public final IssuanceDetailsForList toIssuanceDetails(String issuanceDetailsString) {
        return (IssuanceDetailsForList) new i_2().c(IssuanceDetailsForList.class, issuanceDetailsString);
    }
}
