/*
 * Converts between a list of expense ids and one comma-separated string, and passes null through
 * unchanged in both directions.
 */
package com.zoho.expense.expenseV2.module.card.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import text.StringUtils2;

import pt.Collections;
import pt.Joins;

public final class ExpenseIds {
    public static final int $stable = 0;

    public final String fromStringList(List<String> list) {
        if (list != null) {
            return Joins.join((Iterable) list, ",", null, null, null, 62);
        }
        return null;
    }

    public final List<String> toStringList(String value) {
        List list = null;
        if (value != null) {
            // Each piece split at commas is trimmed and then copied, in split order, into a list
            // presized to the number of pieces; for example, three pieces give a capacity of
            // three.
            List parts = StringUtils2.split(value, new String[]{","});
            list = new ArrayList(Collections.size(parts));
            Iterator iterator = parts.iterator();
            while (iterator.hasNext()) {
                list.add(StringUtils2.trim((String) iterator.next()).toString());
            }
        }
        return list;
    }
}
