/*
 * Serializes IssuanceDetailsForList to JSON text with a new Gson on every call, and its reverse
 * method rejects a null string before anything else runs.
 */
package com.zoho.expense.expenseV2.module.card.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

public final class IssuanceDetailsForListConverter {
    public static final int $stable = 0;

    public final String fromIssuanceDetails(IssuanceDetailsForList issuanceDetailsForList) {
        // A null input becomes the text null, so json is never null here.
        String json = new Gson().toJson(issuanceDetailsForList);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        return json;
    }

    public final IssuanceDetailsForList toIssuanceDetails(String data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return (IssuanceDetailsForList) new Gson().fromJson(IssuanceDetailsForList.class, data);
    }
}
