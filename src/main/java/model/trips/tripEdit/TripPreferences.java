/*
 * Holds one nullable flag read from is_trip_option_enabled; with no setter, only JSON parsing
 * fills it.
 */
package model.trips.tripEdit;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class TripPreferences implements Serializable {

    @SerializedName("is_trip_option_enabled")
    private Boolean isTripOptionEnabled;

    public final Boolean isTripOptionEnabled() {
        return this.isTripOptionEnabled;
    }
}
