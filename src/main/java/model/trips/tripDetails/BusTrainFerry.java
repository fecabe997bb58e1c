/*
 * Describes one bus, train or ferry leg of a trip as a departure half and an arrival half, each
 * with city, country, country code, date, formatted date and time, plus a list of custom fields.
 * Gson maps the snake_case JSON keys in each @SerializedName to these fields. The getters and
 * setters pass values through unchanged, with no conversion or validation.
 */
package model.trips.tripDetails;

import com.zoho.finance.model.customfields.CustomField;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

public final class BusTrainFerry implements Serializable {
    public static final int $stable = 8;
    /**
     * Country, country code and city are stored separately and never cross-checked, so a caller
     * updating one must keep the others consistent.
     */
    @SerializedName("arrival_city")
    private String arrivalCity;
    @SerializedName("arrival_country")
    private String arrivalCountry;
    @SerializedName("arrival_country_code")
    private String arrivalCountryCode;
    /**
     * Dates stay as strings and nothing here parses them; the _formatted variant is a separate
     * value that the caller must update alongside the raw date.
     */
    @SerializedName("arrival_date")
    private String arrivalDate;
    @SerializedName("arrival_date_formatted")
    private String arrivalDateFormatted;
    @SerializedName("arrival_time")
    private String arrivalTime;
    /**
     * Starts as an empty list so a leg with no custom fields can be iterated without a null check,
     * but setCustomFields accepts null and an explicit JSON null also replaces the list.
     */
    @SerializedName("custom_fields")
    private ArrayList<CustomField> customFields = new ArrayList<>();
    @SerializedName("departure_city")
    private String departureCity;
    @SerializedName("departure_country")
    private String departureCountry;
    @SerializedName("departure_country_code")
    private String departureCountryCode;
    @SerializedName("departure_date")
    private String departureDate;
    @SerializedName("departure_date_formatted")
    private String departureDateFormatted;
    /**
     * Times have no _formatted counterpart in this class, unlike the dates, so any display
     * formatting of departure or arrival time happens outside it.
     */
    @SerializedName("departure_time")
    private String departureTime;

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

    @Nullable
    public final String getArrivalDate() {
        return this.arrivalDate;
    }

    @Nullable
    public final String getArrivalDateFormatted() {
        return this.arrivalDateFormatted;
    }

    @Nullable
    public final String getArrivalTime() {
        return this.arrivalTime;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this leg.
     */
    @Nullable
    public final ArrayList<CustomField> getCustomFields() {
        return this.customFields;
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
    public final String getDepartureTime() {
        return this.departureTime;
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

    public final void setArrivalDate(@Nullable String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public final void setArrivalDateFormatted(@Nullable String arrivalDateFormatted) {
        this.arrivalDateFormatted = arrivalDateFormatted;
    }

    public final void setArrivalTime(@Nullable String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    /**
     * Replaces the list reference outright; the previous list is neither merged nor cleared.
     */
    public final void setCustomFields(@Nullable ArrayList<CustomField> customFields) {
        this.customFields = customFields;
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

    public final void setDepartureTime(@Nullable String departureTime) {
        this.departureTime = departureTime;
    }
}
