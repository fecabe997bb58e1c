/*
 * Converts IssuanceDetailsForList to and from a JSON string through Gson with a new Gson per call;
 * the methods are named for IssuanceDetails but take and return the list variant.
 */
package com.zoho.expense.expenseV2.ui.card.model;

import com.google.gson.Gson;

public final class IssuanceDetailsForListConverter {
    public static final int $stable = 0;

    public final String fromIssuanceDetails(IssuanceDetailsForList issuanceDetailsForList) {
        return new Gson().toJson(issuanceDetailsForList);
    }

    public final IssuanceDetailsForList toIssuanceDetails(String issuanceDetailsString) {
        return (IssuanceDetailsForList) new Gson().fromJson(issuanceDetailsString, IssuanceDetailsForList.class);
    }
}
