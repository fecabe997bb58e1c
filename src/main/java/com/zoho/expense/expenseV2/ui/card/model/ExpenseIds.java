package com.zoho.expense.expenseV2.ui.card.model;

import bu.t_2;

import app.collections.o_2;
import app.collections.u_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stores a list of ids as one comma-joined string and splits it back again.
 */
public final class ExpenseIds {
    public static final int $stable = 0;

    /**
     * A null list stays null rather than becoming an empty string, so the two cases remain
     * distinct.
     */
    public final String fromStringList(List<String> stringList) {
        return stringList != null ? u_2.J((Iterable) stringList, ",", null, null, null, 62) : null;
    }

    public final List<String> toStringList(String str) {
        List list;
        if(str != null){
            // An empty string splits into one empty entry, not an empty list.
            Iterable parts = (Iterable) t_2.U(str, new String[]{","});
            ArrayList trimmedIds = new ArrayList(o_2.i(parts));
            Iterator it = parts.iterator();
            while (it.hasNext()) {
                // Each piece is trimmed, so "a, b" reads back as "a" and "b".
                trimmedIds.add(t_2.d0((String) it.next()).toString());
            }
            list = trimmedIds;
        }
        else{
            list = null;
        }
        return list;
    }
}
