package com.zoho.expense.expenseV2.ui.card.model;

import json.i_2;

/**
 * Converts an Owner to and from a string for storage in a single column.
 */
public final class OwnerConverter {
    public static final int $stable = 0;

    public final String fromOwner(Owner owner) {
        return new i_2().k(owner);
    }

    public final Owner toOwner(String ownerString) {
        return (Owner) new i_2().c(Owner.class, ownerString);
    }
}
