/*
 * Serializes CardControls to JSON text with a new Gson on every call, and its reverse method
 * rejects a null string before anything else runs.
 */
package com.zoho.expense.expenseV2.module.card.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

public final class CardControlsConverter {
    public static final int $stable = 0;

    public final String fromCardControls(CardControls cardControls) {
        // A null cardControls is written as the text null, so the check below passes.
        String json = new Gson().toJson(cardControls);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        return json;
    }

    public final CardControls toCardControls(String data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return (CardControls) new Gson().fromJson(CardControls.class, data);
    }
}
