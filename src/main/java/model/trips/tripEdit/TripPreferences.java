package model.trips.tripEdit;

import java.io.Serializable;

import adapter.b_2;

/**
 * Boxed flag: null when the key is absent, so check it before unboxing.
 */
public final class TripPreferences implements Serializable {

    @b_2("is_trip_option_enabled")
    private Boolean isTripOptionEnabled;

    public final Boolean isTripOptionEnabled() {
        return this.isTripOptionEnabled;
    }
}
