/*
 * Wraps a trip detail response: the trip, the user and the list of enabled travel modes. It
 * extends ApiFailure, so it also carries that base type's members.
 */
package model.trips.tripDetails;

import java.io.Serializable;
import java.util.ArrayList;

import model.settings.users.User;

import api.ApiFailure;

import com.google.gson.annotations.SerializedName;

public final class TripDetail extends ApiFailure implements Serializable {
    public static final int $stable = 8;
    /**
     * Has a getter but no setter, so it is filled only by deserialization and is null if the key
     * is absent.
     */
    @SerializedName("enabled_travel_modes")
    private ArrayList<String> enabledTravelModes;
    private TripDetails trip;
    private User user;

    public final ArrayList<String> getEnabledTravelModes() {
        return this.enabledTravelModes;
    }

    public final TripDetails getTrip() {
        return this.trip;
    }

    public final User getUser() {
        return this.user;
    }

    public final void setTrip(TripDetails trip) {
        this.trip = trip;
    }

    public final void setUser(User user) {
        this.user = user;
    }
}
