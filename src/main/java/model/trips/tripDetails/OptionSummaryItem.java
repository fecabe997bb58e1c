/*
 * Summarises one trip option: departure and arrival airport codes and names, cities, formatted
 * dates and times, merchant name, total duration and the ids of its hops. It has getters only, so
 * its values are set solely by deserialization through the @SerializedName keys. Nothing in this
 * class can change them afterwards.
 */
package model.trips.tripDetails;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class OptionSummaryItem implements Serializable {
    public static final int $stable = 8;
    @SerializedName("arrival_airport_code")
    private String arrivalAirportCode;
    @SerializedName("arrival_airport_name")
    private String arrivalAirportName;
    @SerializedName("arrival_city")
    private String arrivalCity;
    @SerializedName("arrival_date_formatted")
    private String arrivalDateFormatted;
    @SerializedName("arrival_time")
    private String arrivalTime;
    @SerializedName("departure_airport_code")
    private String departureAirportCode;
    @SerializedName("departure_airport_name")
    private String departureAirportName;
    @SerializedName("departure_city")
    private String departureCity;
    @SerializedName("departure_date_formatted")
    private String departureDateFormatted;
    @SerializedName("departure_time")
    private String departureTime;
    /**
     * A list of plain id strings; nothing here resolves them to hop objects or checks that they
     * exist.
     */
    @SerializedName("hop_ids")
    private List<String> hopIds;
    @SerializedName("itinerary_id")
    private String itineraryId;
    @SerializedName("merchant_name")
    private String merchantName;
    /**
     * Stored as given text; nothing here sums hop durations into it.
     */
    @SerializedName("total_duration")
    private String totalDuration;

    public final String getArrivalAirportCode() {
        return this.arrivalAirportCode;
    }

    public final String getArrivalAirportName() {
        return this.arrivalAirportName;
    }

    public final String getArrivalCity() {
        return this.arrivalCity;
    }

    public final String getArrivalDateFormatted() {
        return this.arrivalDateFormatted;
    }

    public final String getArrivalTime() {
        return this.arrivalTime;
    }

    public final String getDepartureAirportCode() {
        return this.departureAirportCode;
    }

    public final String getDepartureAirportName() {
        return this.departureAirportName;
    }

    public final String getDepartureCity() {
        return this.departureCity;
    }

    public final String getDepartureDateFormatted() {
        return this.departureDateFormatted;
    }

    public final String getDepartureTime() {
        return this.departureTime;
    }

    /**
     * Returns the list itself, which is null if the hop_ids key was absent.
     */
    public final List<String> getHopIds() {
        return this.hopIds;
    }

    public final String getItineraryId() {
        return this.itineraryId;
    }

    public final String getMerchantName() {
        return this.merchantName;
    }

    public final String getTotalDuration() {
        return this.totalDuration;
    }
}
