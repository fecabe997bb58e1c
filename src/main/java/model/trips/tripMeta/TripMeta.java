/*
 * Collects lookup data for trip preferences from one response. Car types, meal preferences and
 * seat preferences arrive as lists of TripPreferencesTypesList, alongside the currency list and
 * the home airport. It extends ApiFailure, so failure details from that base class travel in the
 * same object. Only the home airport can be replaced after parsing.
 */
package model.trips.tripMeta;

import java.io.Serializable;
import java.util.ArrayList;

import model.settings.Currency.Currency;
import model.trips.tripEdit.HomeAirport;
import model.trips.tripEdit.TripPreferencesTypesList;

import api.ApiFailure;

import com.google.gson.annotations.SerializedName;

public final class TripMeta extends ApiFailure implements Serializable {

    @SerializedName("car_types")
    private ArrayList<TripPreferencesTypesList> carTypes;

    @SerializedName("currencies")
    private ArrayList<Currency> currencies;

    @SerializedName("home_airport")
    private HomeAirport homeAirport;

    @SerializedName("meal_preferences")
    private ArrayList<TripPreferencesTypesList> mealPreferences;

    @SerializedName("seat_preferences")
    private ArrayList<TripPreferencesTypesList> seatPreferences;

    public final ArrayList<TripPreferencesTypesList> getCarTypes() {
        return this.carTypes;
    }

    public final ArrayList<Currency> getCurrencies() {
        return this.currencies;
    }

    /**
     * This uses the same HomeAirport type as TripEditPage, so an airport taken from either
     * response can be passed to the other's setter.
     */
    public final HomeAirport getHomeAirport() {
        return this.homeAirport;
    }

    public final ArrayList<TripPreferencesTypesList> getMealPreferences() {
        return this.mealPreferences;
    }

    public final ArrayList<TripPreferencesTypesList> getSeatPreferences() {
        return this.seatPreferences;
    }

    public final void setHomeAirport(HomeAirport homeAirport) {
        this.homeAirport = homeAirport;
    }
}
