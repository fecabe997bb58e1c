/*
 * Describes one flight of a trip as a departure half and an arrival half, each with airport code
 * and name, city, country, country code, location, date and time and their formatted texts, plus
 * unprefixed class, meal, seat and time-preference values and custom fields. Most fields are
 * filled by Gson from the snake_case keys in @SerializedName; five arrival-side fields carry no
 * annotation and so map by their Java names. Getters return the stored values and setters
 * overwrite them with no conversion or check, so callers must keep raw and formatted pairs, and
 * each country with its code, consistent.
 */
package model.trips.tripDetails;

import com.zoho.finance.model.customfields.CustomField;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

public final class Flight implements Serializable {
    public static final int $stable = 8;
    /**
     * Airport code and airport name are held separately from city and location, and nothing here
     * derives one from another.
     */
    @SerializedName("arrival_airport_code")
    private String arrivalAirportCode;
    @SerializedName("arrival_airport_name")
    private String arrivalAirportName;
    @SerializedName("arrival_city")
    private String arrivalCity;
    @SerializedName("arrival_country")
    private String arrivalCountry;
    @SerializedName("arrival_country_code")
    private String arrivalCountryCode;
    private ArrayList<CustomField> arrivalCustomFields = new ArrayList<>();
    @SerializedName("arrival_date")
    private String arrivalDate;
    @SerializedName("arrival_date_formatted")
    private String arrivalDateFormatted;
    /**
     * arrivalFlightClass has its own display text in arrivalFlightClassFormatted; setting one does
     * not update the other.
     */
    private String arrivalFlightClass;
    private String arrivalFlightClassFormatted;
    @SerializedName("arrival_location")
    private String arrivalLocation;
    /**
     * Unlike the bus, train and ferry leg, flight times also have formatted companions, so the raw
     * time and the formatted time are two values to keep in step.
     */
    @SerializedName("arrival_time")
    private String arrivalTime;
    @SerializedName("arrival_time_formatted")
    private String arrivalTimeFormatted;
    /**
     * This is the arrival-side time preference, held apart from the unprefixed timePreference; the
     * two are independent, and neither getter falls back to the other.
     */
    private String arrivalTimePreference;
    private String arrivalTimePreferenceFormatted;
    @SerializedName("departure_airport_code")
    private String departureAirportCode;
    @SerializedName("departure_airport_name")
    private String departureAirportName;
    @SerializedName("departure_city")
    private String departureCity;
    @SerializedName("departure_country")
    private String departureCountry;
    @SerializedName("departure_country_code")
    private String departureCountryCode;
    /**
     * The departure date and time are plain strings; nothing here parses or orders them, so a
     * departure later than the arrival is not caught.
     */
    @SerializedName("departure_date")
    private String departureDate;
    @SerializedName("departure_date_formatted")
    private String departureDateFormatted;
    /**
     * The location is free text stored beside the airport fields, and nothing checks that it
     * matches the departure airport code.
     */
    @SerializedName("departure_location")
    private String departureLocation;
    @SerializedName("departure_time")
    private String departureTime;
    @SerializedName("departure_time_formatted")
    private String departureTimeFormatted;
    @SerializedName("class")
    private String flightClass;
    @SerializedName("class_formatted")
    private String flightClassFormatted;
    @SerializedName("meal_type")
    @NotNull
    private String mealType = "";
    /**
     * The formatted meal text is stored on its own, and setMealType does not refresh it.
     */
    @SerializedName("meal_type_formatted")
    @NotNull
    private String mealTypeFormatted = "";
    @SerializedName("seat_type")
    @NotNull
    private String seatType = "";
    @SerializedName("seat_type_formatted")
    @NotNull
    private String seatTypeFormatted = "";
    @SerializedName("time_preference")
    private String timePreference;
    @SerializedName("time_preference_formatted")
    private String timePreferenceFormatted;
    @SerializedName("custom_fields")
    @Nullable
    private ArrayList<CustomField> customFields = new ArrayList<>();

    @Nullable
    public final String getArrivalAirportCode() {
        return this.arrivalAirportCode;
    }

    @Nullable
    public final String getArrivalAirportName() {
        return this.arrivalAirportName;
    }

    @Nullable
    public final String getArrivalCity() {
        return this.arrivalCity;
    }

    @Nullable
    public final String getArrivalCountry() {
        return this.arrivalCountry;
    }

    @Nullable
    public final String getArrivalCountryCode() {
        return this.arrivalCountryCode;
    }

    /**
     * Returns the stored arrival list itself, so changes made through it alter this flight; it is
     * a different list from the one getCustomFields returns.
     */
    @Nullable
    public final ArrayList<CustomField> getArrivalCustomFields() {
        return this.arrivalCustomFields;
    }

    @Nullable
    public final String getArrivalDate() {
        return this.arrivalDate;
    }

    @Nullable
    public final String getArrivalDateFormatted() {
        return this.arrivalDateFormatted;
    }

    @Nullable
    public final String getArrivalFlightClass() {
        return this.arrivalFlightClass;
    }

    @Nullable
    public final String getArrivalFlightClassFormatted() {
        return this.arrivalFlightClassFormatted;
    }

    @Nullable
    public final String getArrivalLocation() {
        return this.arrivalLocation;
    }

    @Nullable
    public final String getArrivalTime() {
        return this.arrivalTime;
    }

    @Nullable
    public final String getArrivalTimeFormatted() {
        return this.arrivalTimeFormatted;
    }

    @Nullable
    public final String getArrivalTimePreference() {
        return this.arrivalTimePreference;
    }

    @Nullable
    public final String getArrivalTimePreferenceFormatted() {
        return this.arrivalTimePreferenceFormatted;
    }

    /**
     * Returns the list read from the custom_fields key, as the stored instance rather than a copy.
     */
    @Nullable
    public final ArrayList<CustomField> getCustomFields() {
        return this.customFields;
    }

    @Nullable
    public final String getDepartureAirportCode() {
        return this.departureAirportCode;
    }

    @Nullable
    public final String getDepartureAirportName() {
        return this.departureAirportName;
    }

    @Nullable
    public final String getDepartureCity() {
        return this.departureCity;
    }

    @Nullable
    public final String getDepartureCountry() {
        return this.departureCountry;
    }

    @Nullable
    public final String getDepartureCountryCode() {
        return this.departureCountryCode;
    }

    @Nullable
    public final String getDepartureDate() {
        return this.departureDate;
    }

    @Nullable
    public final String getDepartureDateFormatted() {
        return this.departureDateFormatted;
    }

    @Nullable
    public final String getDepartureLocation() {
        return this.departureLocation;
    }

    @Nullable
    public final String getDepartureTime() {
        return this.departureTime;
    }

    @Nullable
    public final String getDepartureTimeFormatted() {
        return this.departureTimeFormatted;
    }

    @Nullable
    public final String getFlightClass() {
        return this.flightClass;
    }

    @Nullable
    public final String getFlightClassFormatted() {
        return this.flightClassFormatted;
    }

    /**
     * Returns "" for a flight whose JSON lacked meal_type.
     */
    @NotNull
    public final String getMealType() {
        return this.mealType;
    }

    @NotNull
    public final String getMealTypeFormatted() {
        return this.mealTypeFormatted;
    }

    @NotNull
    public final String getSeatType() {
        return this.seatType;
    }

    @NotNull
    public final String getSeatTypeFormatted() {
        return this.seatTypeFormatted;
    }

    @Nullable
    public final String getTimePreference() {
        return this.timePreference;
    }

    @Nullable
    public final String getTimePreferenceFormatted() {
        return this.timePreferenceFormatted;
    }

    public final void setArrivalAirportCode(@Nullable String arrivalAirportCode) {
        this.arrivalAirportCode = arrivalAirportCode;
    }

    public final void setArrivalAirportName(@Nullable String arrivalAirportName) {
        this.arrivalAirportName = arrivalAirportName;
    }

    public final void setArrivalCity(@Nullable String arrivalCity) {
        this.arrivalCity = arrivalCity;
    }

    public final void setArrivalCountry(@Nullable String arrivalCountry) {
        this.arrivalCountry = arrivalCountry;
    }

    public final void setArrivalCountryCode(@Nullable String arrivalCountryCode) {
        this.arrivalCountryCode = arrivalCountryCode;
    }

    /**
     * Replaces the arrival list reference outright; the old list is neither merged nor cleared,
     * and null is stored as given.
     */
    public final void setArrivalCustomFields(@Nullable ArrayList<CustomField> arrivalCustomFields) {
        this.arrivalCustomFields = arrivalCustomFields;
    }

    public final void setArrivalDate(@Nullable String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public final void setArrivalDateFormatted(@Nullable String arrivalDateFormatted) {
        this.arrivalDateFormatted = arrivalDateFormatted;
    }

    public final void setArrivalFlightClass(@Nullable String arrivalFlightClass) {
        this.arrivalFlightClass = arrivalFlightClass;
    }

    public final void setArrivalFlightClassFormatted(@Nullable String arrivalFlightClassFormatted) {
        this.arrivalFlightClassFormatted = arrivalFlightClassFormatted;
    }

    public final void setArrivalLocation(@Nullable String arrivalLocation) {
        this.arrivalLocation = arrivalLocation;
    }

    public final void setArrivalTime(@Nullable String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public final void setArrivalTimeFormatted(@Nullable String arrivalTimeFormatted) {
        this.arrivalTimeFormatted = arrivalTimeFormatted;
    }

    public final void setArrivalTimePreference(@Nullable String arrivalTimePreference) {
        this.arrivalTimePreference = arrivalTimePreference;
    }

    public final void setArrivalTimePreferenceFormatted(@Nullable String arrivalTimePreferenceFormatted) {
        this.arrivalTimePreferenceFormatted = arrivalTimePreferenceFormatted;
    }

    public final void setCustomFields(@Nullable ArrayList<CustomField> customFields) {
        this.customFields = customFields;
    }

    public final void setDepartureAirportCode(@Nullable String departureAirportCode) {
        this.departureAirportCode = departureAirportCode;
    }

    public final void setDepartureAirportName(@Nullable String departureAirportName) {
        this.departureAirportName = departureAirportName;
    }

    public final void setDepartureCity(@Nullable String departureCity) {
        this.departureCity = departureCity;
    }

    public final void setDepartureCountry(@Nullable String departureCountry) {
        this.departureCountry = departureCountry;
    }

    public final void setDepartureCountryCode(@Nullable String departureCountryCode) {
        this.departureCountryCode = departureCountryCode;
    }

    public final void setDepartureDate(@Nullable String departureDate) {
        this.departureDate = departureDate;
    }

    public final void setDepartureDateFormatted(@Nullable String departureDateFormatted) {
        this.departureDateFormatted = departureDateFormatted;
    }

    public final void setDepartureLocation(@Nullable String departureLocation) {
        this.departureLocation = departureLocation;
    }

    public final void setDepartureTime(@Nullable String departureTime) {
        this.departureTime = departureTime;
    }

    public final void setDepartureTimeFormatted(@Nullable String departureTimeFormatted) {
        this.departureTimeFormatted = departureTimeFormatted;
    }

    /**
     * Sets only the unprefixed class; arrivalFlightClass keeps its value.
     */
    public final void setFlightClass(@Nullable String flightClass) {
        this.flightClass = flightClass;
    }

    public final void setFlightClassFormatted(@Nullable String flightClassFormatted) {
        this.flightClassFormatted = flightClassFormatted;
    }

    public final void setMealType(@NotNull String mealType) {
        this.mealType = mealType;
    }

    public final void setMealTypeFormatted(@NotNull String mealTypeFormatted) {
        this.mealTypeFormatted = mealTypeFormatted;
    }

    public final void setSeatType(@NotNull String seatType) {
        this.seatType = seatType;
    }

    public final void setSeatTypeFormatted(@NotNull String seatTypeFormatted) {
        this.seatTypeFormatted = seatTypeFormatted;
    }

    /**
     * Changes only the unprefixed preference; the arrival-side preference and both formatted texts
     * stay as they were.
     */
    public final void setTimePreference(@Nullable String timePreference) {
        this.timePreference = timePreference;
    }

    public final void setTimePreferenceFormatted(@Nullable String timePreferenceFormatted) {
        this.timePreferenceFormatted = timePreferenceFormatted;
    }
}
