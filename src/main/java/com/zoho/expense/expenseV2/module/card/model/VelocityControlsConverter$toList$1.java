/*
 * Keeps the element type List<VelocityControls> visible to Gson despite erasure.
 */
package com.zoho.expense.expenseV2.module.card.model;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class VelocityControlsConverter$toList$1 extends TypeToken<List<? extends VelocityControls>> {
}
