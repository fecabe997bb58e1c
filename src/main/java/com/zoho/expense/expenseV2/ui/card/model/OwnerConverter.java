/*
 * Turns an Owner into JSON text and back using a fresh Gson per call.
 */
package com.zoho.expense.expenseV2.ui.card.model;

import com.google.gson.Gson;

public final class OwnerConverter {
    public static final int $stable = 0;

    public final String fromOwner(Owner owner) {
        return new Gson().toJson(owner);
    }

    public final Owner toOwner(String ownerString) {
        return (Owner) new Gson().fromJson(ownerString, Owner.class);
    }
}
