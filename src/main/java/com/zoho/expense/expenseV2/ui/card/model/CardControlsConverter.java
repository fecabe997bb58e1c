package com.zoho.expense.expenseV2.ui.card.model;

import json.i_2;

/**
 * Converts CardControls to and from a string so it can be kept as a single stored value.
 */
public final class CardControlsConverter {
    public static final int $stable = 0;

    public final String fromCardControls(CardControls cardControls) {
        return new i_2().k(cardControls);
    }

    public final CardControls toCardControls(String cardControlsString) {
        return (CardControls) new i_2().c(CardControls.class, cardControlsString);
    }
}
