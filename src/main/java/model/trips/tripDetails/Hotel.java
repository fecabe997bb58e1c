/*
 * Holds a hotel stay's address, city and country, check-in and check-out values, description,
 * duration and custom fields, each mapped from the JSON key in its @SerializedName. Dates come
 * both raw (check_in_date) and preformatted (check_in_date_formatted) as separate strings. Nothing
 * here keeps the two in step, so a setter that changes one leaves the other as it was.
 */
package model.trips.tripDetails;

import com.zoho.finance.model.customfields.CustomField;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class Hotel implements Serializable {
    public static final int $stable = 8;
    @SerializedName("address")
    private String address;
    @SerializedName("check_in_date")
    private String checkInDate;
    @SerializedName("check_in_date_formatted")
    private String checkInDateFormatted;
    @SerializedName("check_in_time")
    private String checkInTime;
    @SerializedName("check_out_date")
    private String checkOutDate;
    @SerializedName("check_out_date_formatted")
    private String checkOutDateFormatted;
    @SerializedName("check_out_time")
    private String checkOutTime;
    @SerializedName("city")
    private String city;
    @SerializedName("country")
    private String country;
    /**
     * The annotation alone ties this field to the JSON, so the Java name could change without
     * breaking deserialization, but the annotation string could not.
     */
    @SerializedName("country_code")
    private String country_code;
    @SerializedName("description")
    private String description;
    @SerializedName("duration")
    private String duration;
    @SerializedName("custom_fields")
    private ArrayList<CustomField> customFields = new ArrayList<>();

    public final String getAddress() {
        return this.address;
    }

    public final String getCheckInDate() {
        return this.checkInDate;
    }

    public final String getCheckInDateFormatted() {
        return this.checkInDateFormatted;
    }

    public final String getCheckInTime() {
        return this.checkInTime;
    }

    public final String getCheckOutDate() {
        return this.checkOutDate;
    }

    public final String getCheckOutDateFormatted() {
        return this.checkOutDateFormatted;
    }

    public final String getCheckOutTime() {
        return this.checkOutTime;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getCountry_code() {
        return this.country_code;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this Hotel.
     */
    public final ArrayList<CustomField> getCustomFields() {
        return this.customFields;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getDuration() {
        return this.duration;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setCheckInDate(String checkInDate) {
        this.checkInDate = checkInDate;
    }

    public final void setCheckInDateFormatted(String checkInDateFormatted) {
        this.checkInDateFormatted = checkInDateFormatted;
    }

    public final void setCheckInTime(String checkInTime) {
        this.checkInTime = checkInTime;
    }

    public final void setCheckOutDate(String checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    public final void setCheckOutDateFormatted(String checkOutDateFormatted) {
        this.checkOutDateFormatted = checkOutDateFormatted;
    }

    public final void setCheckOutTime(String checkOutTime) {
        this.checkOutTime = checkOutTime;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final void setCountry(String country) {
        this.country = country;
    }

    public final void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    /**
     * Replaces the reference outright; the caller's list becomes the one this Hotel holds and
     * shares.
     */
    public final void setCustomFields(ArrayList<CustomField> customFields) {
        this.customFields = customFields;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setDuration(String duration) {
        this.duration = duration;
    }
}
