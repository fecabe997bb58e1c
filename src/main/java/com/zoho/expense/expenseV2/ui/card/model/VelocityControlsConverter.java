/*
 * Serializes a list of VelocityControls to a JSON array and back. Parsing goes through a TypeToken
 * subclass so Gson knows the element type rather than producing generic maps.
 */
package com.zoho.expense.expenseV2.ui.card.model;

import java.util.List;

import com.google.gson.Gson;

public final class VelocityControlsConverter {
    public static final int $stable = 0;

    public final String fromList(List<VelocityControls> list) {
        return new Gson().toJson(list);
    }

    public final List<VelocityControls> toList(String value) {
        return (List) new Gson().fromJson(value, new VelocityControlsConverter$toList$1().getType());
    }
}
