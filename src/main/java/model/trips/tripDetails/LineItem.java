/*
 * Carries the departure end and the arrival end of one line of travel. Each end has city, display
 * name, country, raw date, formatted date and time strings, with plain getters and setters. No
 * field has @SerializedName, so each Java name is the only key a name-based mapper can use. The
 * two time fields are snake_case while the rest are camelCase.
 */
package model.trips.tripDetails;

import java.io.Serializable;

public final class LineItem implements Serializable {
    public static final int $stable = 8;
    /**
     * City and display name are separate values; setting one never updates the other, so display
     * code must choose which to read.
     */
    private String arrivalCity;
    private String arrivalCityDisplayName;
    private String arrivalCountry;
    /**
     * Raw and formatted dates are stored side by side and neither is derived from the other here.
     */
    private String arrivalDate;
    private String arrivalDateFormatted;
    /**
     * Snake_case name, so the accessors are getArrival_time and setArrival_time rather than
     * getArrivalTime; departure_time follows the same pattern.
     */
    private String arrival_time;
    private String departureCity;
    private String departureCityDisplayName;
    private String departureCountry;
    private String departureDate;
    private String departureDateFormatted;
    private String departure_time;

    public final String getArrivalCity() {
        return this.arrivalCity;
    }

    public final String getArrivalCityDisplayName() {
        return this.arrivalCityDisplayName;
    }

    public final String getArrivalCountry() {
        return this.arrivalCountry;
    }

    public final String getArrivalDate() {
        return this.arrivalDate;
    }

    public final String getArrivalDateFormatted() {
        return this.arrivalDateFormatted;
    }

    public final String getArrival_time() {
        return this.arrival_time;
    }

    public final String getDepartureCity() {
        return this.departureCity;
    }

    public final String getDepartureCityDisplayName() {
        return this.departureCityDisplayName;
    }

    public final String getDepartureCountry() {
        return this.departureCountry;
    }

    public final String getDepartureDate() {
        return this.departureDate;
    }

    public final String getDepartureDateFormatted() {
        return this.departureDateFormatted;
    }

    public final String getDeparture_time() {
        return this.departure_time;
    }

    /**
     * Setters accept null and empty strings alike; nothing validates city, country or date text.
     */
    public final void setArrivalCity(String arrivalCity) {
        this.arrivalCity = arrivalCity;
    }

    public final void setArrivalCityDisplayName(String arrivalCityDisplayName) {
        this.arrivalCityDisplayName = arrivalCityDisplayName;
    }

    public final void setArrivalCountry(String arrivalCountry) {
        this.arrivalCountry = arrivalCountry;
    }

    public final void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public final void setArrivalDateFormatted(String arrivalDateFormatted) {
        this.arrivalDateFormatted = arrivalDateFormatted;
    }

    public final void setArrival_time(String arrival_time) {
        this.arrival_time = arrival_time;
    }

    public final void setDepartureCity(String departureCity) {
        this.departureCity = departureCity;
    }

    public final void setDepartureCityDisplayName(String departureCityDisplayName) {
        this.departureCityDisplayName = departureCityDisplayName;
    }

    public final void setDepartureCountry(String departureCountry) {
        this.departureCountry = departureCountry;
    }

    public final void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public final void setDepartureDateFormatted(String departureDateFormatted) {
        this.departureDateFormatted = departureDateFormatted;
    }

    public final void setDeparture_time(String departure_time) {
        this.departure_time = departure_time;
    }
}
