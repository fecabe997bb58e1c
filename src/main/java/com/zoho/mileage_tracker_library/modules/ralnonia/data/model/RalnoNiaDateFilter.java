package com.zoho.mileage_tracker_library.modules.ralnonia.data.model;

import kotlin.enums.EnumEntriesKt;

import com.zoho.expense.R;

import kotlin.enums.EnumEntries;

/**
 * Date ranges offered for filtering mileage logs; value is the label string resource and type is
 * the key sent for the filter.
 */
public enum RalnoNiaDateFilter {
    /**
     * AsOfNow carries no type key, so callers must handle a null getType().
     */
    AsOfNow(R.string.mt_as_of_now,null),
    ThisWeek(R.string.mt_this_week,"RalnoNiaDate.ThisWeek"),
    ThisMonth(R.string.mt_this_month,"RalnoNiaDate.ThisMonth"),
    ThisQuarter(R.string.mt_this_quarter,"RalnoNiaDate.ThisQuarter"),
    ThisYear(R.string.mt_this_year,"RalnoNiaDate.ThisYear"),
    CustomDate(R.string.mt_custom_date,"RalnoNiaDate.CustomDate");

    private final int value;
    private String type;

    /**
     * Constructs a date filter with its label and type key.
     * @param value The string resource id of the filter label.
     * @param type  The type key of the filter, or null.
     */
    RalnoNiaDateFilter(int value, String type) {
        this.value = value;
        this.type = type;
    }

    public final String getType() {
        return type;
    }

    /**
     * type is mutable on a shared enum constant, so a change here is visible everywhere this
     * filter is used.
     */
    public final void setType(String str) {
        this.type = str;
    }

    public final int getValue() {
        return this.value;
    }

    public static  EnumEntries<RalnoNiaDateFilter> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
