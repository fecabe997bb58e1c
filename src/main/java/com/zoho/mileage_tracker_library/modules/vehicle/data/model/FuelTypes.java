/*
 * Enumerates the supported fuel types. Each constant pairs the lowercase key stored in data, read
 * by getValue, with a string resource id for its display label, read by getNameFormatted.
 * FuelTypesKt.getFuelType finds constants by that key, so every key has to stay unique.
 */
package com.zoho.mileage_tracker_library.modules.vehicle.data.model;

import kotlin.enums.EnumEntriesKt;

import com.zoho.expense.R;

import kotlin.enums.EnumEntries;

public enum FuelTypes{
        Petrol("petrol", R.string.mt_petrol),
        Diesel("diesel", R.string.mt_diesel),
        LPG("lpg", R.string.mt_lpg),
        Electric("electric", R.string.mt_electric);
        
        private final String value;
        private final int nameFormatted;
        
        FuelTypes(String value, int nameFormatted) {
            this.value = value;
            this.nameFormatted = nameFormatted;
        }
        
        public final int getNameFormatted() {
            return this.nameFormatted;
        }
        
        public final String getValue() {
            return this.value;
        }

        public static EnumEntries<FuelTypes> getEntries() {
            return $ENTRIES;
        }

        /**
         * Built once from values() when the class loads; getEntries keeps declaration order, so
         * Petrol comes first and Electric last.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    }
