/*
 * Stores a list of ids as one comma-joined string and splits it back, trimming spaces around each
 * id; null maps to null in both directions.
 */
package com.zoho.expense.expenseV2.ui.card.model;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ExpenseIds {
    public static final int $stable = 0;

    public final String fromStringList(List<String> stringList) {
        // A limit of -1 means no truncation, so the ... marker is never added; ["a", "b"] gives
        // a,b.
        return stringList != null ? CollectionsKt.joinToString((Iterable) stringList, ",", "", "", -1, "...", null) : null;
    }

    public final List<String> toStringList(String str) {
        List list;
        if(str != null){
            // Splitting "" yields one empty id, and " a, b " yields ["a", "b"] after the trim
            // below.
            Iterable parts = (Iterable) StringsKt.split(str, new String[]{","}, false, 0);
            ArrayList trimmedIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));
            Iterator it = parts.iterator();
            while (it.hasNext()) {
                trimmedIds.add(StringsKt.trim((CharSequence) (String) it.next()).toString());
            }
            list = trimmedIds;
        }
        else{
            list = null;
        }
        return list;
    }
}
