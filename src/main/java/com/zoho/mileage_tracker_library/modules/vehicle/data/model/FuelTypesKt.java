/*
 * Offers two helpers over FuelTypes: a fixed list of all four types, and a reverse lookup from a
 * stored key to its constant.
 */
package com.zoho.mileage_tracker_library.modules.vehicle.data.model;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class FuelTypesKt {
    public static final List<FuelTypes> getAllFuelTypes() {
        // The list is written out by hand, so a new FuelTypes constant must also be added here.
        return CollectionsKt.listOf(new FuelTypes[]{FuelTypes.Petrol, FuelTypes.Diesel, FuelTypes.LPG, FuelTypes.Electric});
    }

    public static final FuelTypes getFuelType(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        FuelTypes[] fuelTypes = FuelTypes.values();
        // Size the map for all entries, with at least 16 buckets
        int capacity = MapsKt.mapCapacity(fuelTypes.length);
        int initialCapacity = capacity < 16 ? 16 : capacity;
        Map<String, FuelTypes> map = new LinkedHashMap<>(initialCapacity);
        // If two constants shared a key, the later one would overwrite the earlier one in the map.
        for (FuelTypes type : fuelTypes) {
            map.put(type.getValue(), type);
        }
        // Matching is case-sensitive, so "petrol" gives Petrol but "Petrol" gives null. The map is
        // rebuilt on every call.
        return map.get(value);
    }
}
