/*
 * Lists the mileage log status filters. Each constant pairs a type key string, read by getValue,
 * with a string resource id for its label, read by getStatusName. getEntries gives the constants
 * in declaration order, so all comes first, followed by unexpensed, excluded and expensed.
 */
package com.zoho.mileage_tracker_library.modules.ralnonia.data.model;

import kotlin.enums.EnumEntriesKt;

import com.zoho.expense.R;

import kotlin.enums.EnumEntries;

public enum RalnoNiaStatusFilter {
    all("Type.All",R.string.all_status),
    unexpensed("Type.Unexpensed",R.string.unexpensed_status),
    excluded("Type.Excluded",R.string.excluded_status),
    expensed("Type.Expensed",R.string.expensed_status);

    private final String value;
    private final int statusName;

    RalnoNiaStatusFilter(String value,int statusName) {
        this.value = value;
        this.statusName  = statusName;
    }

    public final int getStatusName() {
        return this.statusName;
    }

    public final String getValue() {
        return this.value;
    }

    public static  EnumEntries<RalnoNiaStatusFilter> getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once from values() when the class loads, so every getEntries call returns this same
     * object.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
