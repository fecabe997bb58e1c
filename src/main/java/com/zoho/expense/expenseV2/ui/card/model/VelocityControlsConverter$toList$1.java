/*
 * Captures the List of VelocityControls type so Gson can rebuild typed elements.
 */
package com.zoho.expense.expenseV2.ui.card.model;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class VelocityControlsConverter$toList$1 extends TypeToken<List<? extends VelocityControls>> {}
