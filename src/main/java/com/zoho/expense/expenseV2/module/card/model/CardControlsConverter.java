package com.zoho.expense.expenseV2.module.card.model;

import runtime.Checks;

import com.google.gson.Gson;

public final class CardControlsConverter {
    public static final int $stable = 0;

    public final String fromCardControls(CardControls cardControls) {
        String json = new Gson().toJson(cardControls);
        Checks.checkNotNullExpressionValue(json, "toJson(...)");
        return json;
    }

    public final CardControls toCardControls(String data) {
        Checks.checkNotNullParameter(data, "data");
        return (CardControls) new Gson().fromJson(CardControls.class, data);
    }
}
