/*
 * Holds one hop of a trip as plain mutable fields, with getter and setter pairs and no logic
 * between them. Its fields cover several kinds of booking at once: airport codes, flight class and
 * baggage, a car type with air conditioning, and hotel class, room type, breakfast and wifi. For
 * any one hop many of them stay unset. Fields with @SerializedName take their JSON key from the
 * annotation, while the rest are matched by their exact Java name, so a rename breaks different
 * things in each group.
 */
package model.trips.tripDetails;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class HopsItem implements Serializable {
    public static final int $stable = 8;
    /**
     * No annotation, so Gson reads this from a key spelled exactly "address"; renaming the field
     * changes the key it looks for.
     */
    private String address;
    @SerializedName("arrival_city")
    private String arrivalCity;
    @SerializedName("arrival_date_formatted")
    private String arrivalDateFormatted;
    @SerializedName("arrival_time")
    private String arrivalTime;
    /**
     * The unannotated snake_case fields rely on their Java name matching the JSON key exactly:
     * this one, car_type_formatted, departure_airport_code, hotel_class, room_type_formatted,
     * wifi_availability_formatted and the two booleans.
     */
    private String arrival_airport_code;
    @SerializedName("baggage_details")
    private String baggageDetails;
    private String car_type_formatted;
    @SerializedName("departure_city")
    private String departureCity;
    @SerializedName("departure_date_formatted")
    private String departureDateFormatted;
    @SerializedName("departure_time")
    private String departureTime;
    private String departure_airport_code;
    /**
     * Duration and transit time stay as server text; nothing here parses them, so any time
     * arithmetic falls to the caller.
     */
    @SerializedName("duration")
    private String duration;
    @SerializedName("flight_class_formatted")
    private String flightClassFormatted;
    @SerializedName("hop_id")
    private String hopId;
    private String hotel_class;
    /**
     * Primitive booleans: when the JSON has no such key these read as false, so an absent value
     * and a stated false cannot be told apart here.
     */
    private boolean is_ac_available;
    private boolean is_breakfast_complimentary;
    @SerializedName("merchant_name")
    private String merchantName;
    private String room_type_formatted;
    @SerializedName("transit_time")
    private String transitTime;
    private String wifi_availability_formatted;

    public final String getAddress() {
        return this.address;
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

    public final String getArrival_airport_code() {
        return this.arrival_airport_code;
    }

    public final String getBaggageDetails() {
        return this.baggageDetails;
    }

    public final String getCar_type_formatted() {
        return this.car_type_formatted;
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

    public final String getDeparture_airport_code() {
        return this.departure_airport_code;
    }

    public final String getDuration() {
        return this.duration;
    }

    public final String getFlightClassFormatted() {
        return this.flightClassFormatted;
    }

    /**
     * hopId is never checked, so a missing hop_id key leaves null here.
     */
    public final String getHopId() {
        return this.hopId;
    }

    public final String getHotel_class() {
        return this.hotel_class;
    }

    public final String getMerchantName() {
        return this.merchantName;
    }

    public final String getRoom_type_formatted() {
        return this.room_type_formatted;
    }

    public final String getTransitTime() {
        return this.transitTime;
    }

    public final String getWifi_availability_formatted() {
        return this.wifi_availability_formatted;
    }

    /**
     * This accessor keeps the field's own name; its setter is set_ac_available, without the is
     * prefix, and the breakfast pair follows the same pattern.
     */
    public final boolean is_ac_available() {
        return this.is_ac_available;
    }

    public final boolean is_breakfast_complimentary() {
        return this.is_breakfast_complimentary;
    }

    /**
     * Setters store the argument as given, with no null or format check, so a caller can overwrite
     * or blank any deserialized value.
     */
    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setArrivalCity(String arrivalCity) {
        this.arrivalCity = arrivalCity;
    }

    public final void setArrivalDateFormatted(String arrivalDateFormatted) {
        this.arrivalDateFormatted = arrivalDateFormatted;
    }

    public final void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public final void setArrival_airport_code(String arrival_airport_code) {
        this.arrival_airport_code = arrival_airport_code;
    }

    public final void setBaggageDetails(String baggageDetails) {
        this.baggageDetails = baggageDetails;
    }

    public final void setCar_type_formatted(String car_type_formatted) {
        this.car_type_formatted = car_type_formatted;
    }

    public final void setDepartureCity(String departureCity) {
        this.departureCity = departureCity;
    }

    public final void setDepartureDateFormatted(String departureDateFormatted) {
        this.departureDateFormatted = departureDateFormatted;
    }

    public final void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public final void setDeparture_airport_code(String departure_airport_code) {
        this.departure_airport_code = departure_airport_code;
    }

    public final void setDuration(String duration) {
        this.duration = duration;
    }

    public final void setFlightClassFormatted(String flightClassFormatted) {
        this.flightClassFormatted = flightClassFormatted;
    }

    public final void setHopId(String hopId) {
        this.hopId = hopId;
    }

    public final void setHotel_class(String hotel_class) {
        this.hotel_class = hotel_class;
    }

    public final void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public final void setRoom_type_formatted(String room_type_formatted) {
        this.room_type_formatted = room_type_formatted;
    }

    public final void setTransitTime(String transitTime) {
        this.transitTime = transitTime;
    }

    public final void setWifi_availability_formatted(String wifi_availability_formatted) {
        this.wifi_availability_formatted = wifi_availability_formatted;
    }

    public final void set_ac_available(boolean is_ac_available) {
        this.is_ac_available = is_ac_available;
    }

    public final void set_breakfast_complimentary(boolean is_breakfast_complimentary) {
        this.is_breakfast_complimentary = is_breakfast_complimentary;
    }
}
