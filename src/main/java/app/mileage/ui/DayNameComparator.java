/*
 * Orders strings by where their lower-cased (Locale.ROOT) form appears in a given list of day
 * names, so sorting follows that list's order rather than alphabetical order.
 */
package app.mileage.ui;

import kotlin.comparisons.ComparisonsKt;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Locale;

public final class DayNameComparator<T> implements Comparator {
    public final ArrayList dayNames;

    public DayNameComparator(ArrayList arrayList) {
        this.dayNames = arrayList;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        String it = (String) obj;
        ArrayList arrayList = this.dayNames;
        // A null string, or one not found in the list, gets index -1 and so sorts before every
        // name that is found.
        Integer numIndexOf = arrayList.indexOf(it != null ? it.toLowerCase(Locale.ROOT) : null);
        String it2 = (String) obj2;
        return ComparisonsKt.compareValues(numIndexOf, arrayList.indexOf(it2 != null ? it2.toLowerCase(Locale.ROOT) : null));
    }
}
