/*
 * Bundles the parts of one trip edit response: the trip itself, its country and policy lists, the
 * home airport, the trip preferences and the page layout flag and policy id. It extends
 * ApiFailure, so the same object also carries whatever that base class holds for a failed call.
 * Only homeAirport and pageLayoutPolicyId have setters; the rest are read-only once parsed.
 */
package model.trips.tripEdit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import model.settings.Country;
import model.settings.Policy;
import model.trips.tripDetails.TripDetails;

import api.ApiFailure;

import com.google.gson.annotations.SerializedName;

public final class TripEditPage extends ApiFailure implements Serializable {

    @SerializedName("countries")
    private ArrayList<Country> countries;

    @SerializedName("home_airport")
    private HomeAirport homeAirport;

    /**
     * This is a Boolean rather than a boolean, so it stays null when the key is absent. Unboxing
     * isPageLayoutsAvailable() straight into an if or a boolean then throws a
     * NullPointerException.
     */
    @SerializedName("is_page_layouts_available")
    private Boolean isPageLayoutsAvailable;

    @SerializedName("page_layout_policy_id")
    private String pageLayoutPolicyId;

    @SerializedName("policies")
    private List<Policy> policies;

    @SerializedName("trip")
    private TripDetails trip;

    @SerializedName("trip_preferences")
    private TripPreferences tripPreferences;

    public final ArrayList<Country> getCountries() {
        return this.countries;
    }

    public final HomeAirport getHomeAirport() {
        return this.homeAirport;
    }

    public final String getPageLayoutPolicyId() {
        return this.pageLayoutPolicyId;
    }

    public final List<Policy> getPolicies() {
        return this.policies;
    }

    public final TripDetails getTrip() {
        return this.trip;
    }

    public final TripPreferences getTripPreferences() {
        return this.tripPreferences;
    }

    public final Boolean isPageLayoutsAvailable() {
        return this.isPageLayoutsAvailable;
    }

    public final void setHomeAirport(HomeAirport homeAirport) {
        this.homeAirport = homeAirport;
    }

    public final void setPageLayoutPolicyId(String pageLayoutPolicyId) {
        this.pageLayoutPolicyId = pageLayoutPolicyId;
    }
}
