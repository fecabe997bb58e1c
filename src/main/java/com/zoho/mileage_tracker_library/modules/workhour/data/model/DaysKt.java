/*
 * Converts between Days constants and their stored values. getAllDays returns a week that starts
 * on Sunday, getDay maps a stored value back to its constant, and getDayValue maps a constant name
 * to its stored value.
 */
package com.zoho.mileage_tracker_library.modules.workhour.data.model;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class DaysKt {

    public static final List<Days> getAllDays() {
        // The week order is fixed here, independent of the declaration order of the Days
        // constants.
        return CollectionsKt.listOf(new Days[]{Days.sunday, Days.monday, Days.tuesday, Days.wednesday, Days.thursday, Days.friday, Days.saturday});
    }

    public static final Days getDay(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        Days[] days = Days.values();
        // Size the map for all entries, with at least 16 buckets
        int capacity = MapsKt.mapCapacity(days.length);
        int initialCapacity = capacity < 16 ? 16 : capacity;
        Map<String, Days> map = new LinkedHashMap<>(initialCapacity);
        for (Days day : days) {
            map.put(day.getValue(), day);
        }
        // Returns null when no day has that exact value, because the map lookup is case-sensitive.
        return map.get(value);
    }
    public static final String getDayValue(String dayName) {
        Intrinsics.checkNotNullParameter(dayName, "dayName");
        try {
            // Lowercasing with Locale.ROOT lets "Monday" or "MONDAY" match the constant monday
            // under any device locale.
            return Days.valueOf(dayName.toLowerCase(Locale.ROOT)).getValue();
        } catch (IllegalArgumentException e) {
            // A name that matches no constant, such as "funday", returns this fixed text instead
            // of throwing.
            return "Invalid day name";
        }
    }
}
