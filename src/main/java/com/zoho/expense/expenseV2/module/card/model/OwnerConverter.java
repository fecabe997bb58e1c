/*
 * Serializes an Owner to JSON text with a new Gson on every call, and the reverse method rejects a
 * null string.
 */
package com.zoho.expense.expenseV2.module.card.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

public final class OwnerConverter {
    public static final int $stable = 0;

    public final String fromOwner(Owner owner) {
        // A null owner yields the text null, so the check passes.
        String json = new Gson().toJson(owner);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        return json;
    }

    public final Owner toOwner(String data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return (Owner) new Gson().fromJson(Owner.class, data);
    }
}
