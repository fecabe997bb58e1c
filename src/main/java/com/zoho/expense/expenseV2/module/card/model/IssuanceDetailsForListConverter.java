package com.zoho.expense.expenseV2.module.card.model;

import runtime.Checks;

import com.google.gson.Gson;

public final class IssuanceDetailsForListConverter {
    public static final int $stable = 0;

    public final String fromIssuanceDetails(IssuanceDetailsForList issuanceDetailsForList) {
        String json = new Gson().toJson(issuanceDetailsForList);
        Checks.checkNotNullExpressionValue(json, "toJson(...)");
        return json;
    }

    public final IssuanceDetailsForList toIssuanceDetails(String data) {
        Checks.checkNotNullParameter(data, "data");
        return (IssuanceDetailsForList) new Gson().fromJson(IssuanceDetailsForList.class, data);
    }
}
