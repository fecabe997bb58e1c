/*
 * Maps CardControls to a JSON string with Gson and parses such a string back into CardControls,
 * following Gson's default field mapping.
 */
package com.zoho.expense.expenseV2.ui.card.model;

import com.google.gson.Gson;

public final class CardControlsConverter {
    public static final int $stable = 0;

    public final String fromCardControls(CardControls cardControls) {
        return new Gson().toJson(cardControls);
    }

    public final CardControls toCardControls(String cardControlsString) {
        return (CardControls) new Gson().fromJson(cardControlsString, CardControls.class);
    }
}
