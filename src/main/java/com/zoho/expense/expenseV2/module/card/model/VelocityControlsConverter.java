/*
 * Converts a list of VelocityControls to JSON text and back with Gson, and uses a type token so
 * that the elements come back as VelocityControls.
 */
package com.zoho.expense.expenseV2.module.card.model;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.List;

import com.google.gson.Gson;

public final class VelocityControlsConverter {
    public static final int $stable = 0;

    public final String fromList(List<VelocityControls> list) {
        String json = new Gson().toJson(list);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        return json;
    }

    public final List<VelocityControls> toList(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // A plain List.class would make Gson build generic maps instead of VelocityControls
        // elements.
        Type type = new VelocityControlsConverter$toList$1().getType();
        return (List) new Gson().fromJson(value, type);
    }
}
