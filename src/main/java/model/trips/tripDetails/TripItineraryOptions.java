/*
 * Groups itinerary options under one group option id and status, holding itinerary ids as a String
 * array and the options as a list. No field has @SerializedName, so the snake_case Java names are
 * the keys matched by name-based mapping.
 */
package model.trips.tripDetails;

import java.io.Serializable;
import java.util.ArrayList;

public final class TripItineraryOptions implements Serializable {
    public static final int $stable = 8;
    private String group_option_id;
    private String group_option_status;
    /**
     * The getter and setter hand out the array itself, so writing into the returned array changes
     * this object.
     */
    private String[] trip_itinerary_ids;
    /**
     * Returned as stored, with no copy and no initializer, so it is null until set or
     * deserialized.
     */
    private ArrayList<TripOptions> trip_options;

    public final String getGroup_option_id() {
        return this.group_option_id;
    }

    public final String getGroup_option_status() {
        return this.group_option_status;
    }

    public final String[] getTrip_itinerary_ids() {
        return this.trip_itinerary_ids;
    }

    public final ArrayList<TripOptions> getTrip_options() {
        return this.trip_options;
    }

    public final void setGroup_option_id(String group_option_id) {
        this.group_option_id = group_option_id;
    }

    public final void setGroup_option_status(String group_option_status) {
        this.group_option_status = group_option_status;
    }

    public final void setTrip_itinerary_ids(String[] trip_itinerary_ids) {
        this.trip_itinerary_ids = trip_itinerary_ids;
    }

    public final void setTrip_options(ArrayList<TripOptions> trip_options) {
        this.trip_options = trip_options;
    }
}
