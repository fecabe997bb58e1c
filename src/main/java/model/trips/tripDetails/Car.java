/*
 * Describes one rental-car booking of a trip: car type and driver type, then a pick-up half and a
 * drop-off half, each with location, country, country code, date, formatted date and time, plus a
 * list of custom fields. Gson maps the snake_case JSON keys in each @SerializedName to these
 * fields. Each getter returns the stored value and each setter overwrites it with no conversion or
 * validation, so callers must keep related fields consistent.
 */
package model.trips.tripDetails;

import com.zoho.finance.model.customfields.CustomField;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

public final class Car implements Serializable {
    public static final int $stable = 8;
    /**
     * carType holds the raw value and carTypeFormatted holds its display text; the two are
     * independent fields, and setting one leaves the other unchanged.
     */
    @SerializedName("car_type")
    private String carType;
    @SerializedName("car_type_formatted")
    private String carTypeFormatted;
    /**
     * Unlike car type, driver type has no formatted companion field, so any display text for it
     * has to come from elsewhere.
     */
    @SerializedName("driver_type")
    private String driverType;
    /**
     * The drop-off country and its country code are separate strings that nothing here keeps in
     * step, so change both together.
     */
    @SerializedName("drop_off_country")
    private String dropOffCountry;
    @SerializedName("drop_off_country_code")
    private String dropOffCountryCode;
    /**
     * Dates and times are plain strings with no parsing here, so an unreadable value surfaces only
     * where a caller parses it.
     */
    @SerializedName("drop_off_date")
    private String dropOffDate;
    @SerializedName("drop_off_date_formatted")
    private String dropOffDateFormatted;
    /**
     * The location is free text held apart from the country and its code, and nothing here checks
     * that it lies in the stored country.
     */
    @SerializedName("drop_off_location")
    private String dropOffLocation;
    @SerializedName("drop_off_time")
    private String dropOffTime;
    /**
     * The pick-up fields mirror the drop-off fields one for one, under pick_up_ keys.
     */
    @SerializedName("pick_up_country")
    private String pickUpCountry;
    @SerializedName("pick_up_country_code")
    private String pickUpCountryCode;
    @SerializedName("pick_up_date")
    private String pickUpDate;
    @SerializedName("pick_up_date_formatted")
    private String pickUpDateFormatted;
    @SerializedName("pick_up_location")
    private String pickUpLocation;
    @SerializedName("pick_up_time")
    private String pickUpTime;
    /**
     * Starts as an empty list so iterating a car with no custom fields needs no null check, but
     * the setter or an explicit JSON null can still leave it null.
     */
    @SerializedName("custom_fields")
    private ArrayList<CustomField> customFields = new ArrayList<>();

    @Nullable
    public final String getCarType() {
        return this.carType;
    }

    @Nullable
    public final String getCarTypeFormatted() {
        return this.carTypeFormatted;
    }

    /**
     * Hands back the stored list itself, so edits made through the result change this car.
     */
    @Nullable
    public final ArrayList<CustomField> getCustomFields() {
        return this.customFields;
    }

    @Nullable
    public final String getDriverType() {
        return this.driverType;
    }

    @Nullable
    public final String getDropOffCountry() {
        return this.dropOffCountry;
    }

    @Nullable
    public final String getDropOffCountryCode() {
        return this.dropOffCountryCode;
    }

    @Nullable
    public final String getDropOffDate() {
        return this.dropOffDate;
    }

    @Nullable
    public final String getDropOffDateFormatted() {
        return this.dropOffDateFormatted;
    }

    @Nullable
    public final String getDropOffLocation() {
        return this.dropOffLocation;
    }

    @Nullable
    public final String getDropOffTime() {
        return this.dropOffTime;
    }

    @Nullable
    public final String getPickUpCountry() {
        return this.pickUpCountry;
    }

    @Nullable
    public final String getPickUpCountryCode() {
        return this.pickUpCountryCode;
    }

    @Nullable
    public final String getPickUpDate() {
        return this.pickUpDate;
    }

    @Nullable
    public final String getPickUpDateFormatted() {
        return this.pickUpDateFormatted;
    }

    @Nullable
    public final String getPickUpLocation() {
        return this.pickUpLocation;
    }

    @Nullable
    public final String getPickUpTime() {
        return this.pickUpTime;
    }

    public final void setCarType(@Nullable String carType) {
        this.carType = carType;
    }

    public final void setCarTypeFormatted(@Nullable String carTypeFormatted) {
        this.carTypeFormatted = carTypeFormatted;
    }

    public final void setCustomFields(@Nullable ArrayList<CustomField> customFields) {
        this.customFields = customFields;
    }

    public final void setDriverType(@Nullable String driverType) {
        this.driverType = driverType;
    }

    public final void setDropOffCountry(@Nullable String dropOffCountry) {
        this.dropOffCountry = dropOffCountry;
    }

    public final void setDropOffCountryCode(@Nullable String dropOffCountryCode) {
        this.dropOffCountryCode = dropOffCountryCode;
    }

    public final void setDropOffDate(@Nullable String dropOffDate) {
        this.dropOffDate = dropOffDate;
    }

    public final void setDropOffDateFormatted(@Nullable String dropOffDateFormatted) {
        this.dropOffDateFormatted = dropOffDateFormatted;
    }

    public final void setDropOffLocation(@Nullable String dropOffLocation) {
        this.dropOffLocation = dropOffLocation;
    }

    public final void setDropOffTime(@Nullable String dropOffTime) {
        this.dropOffTime = dropOffTime;
    }

    public final void setPickUpCountry(@Nullable String pickUpCountry) {
        this.pickUpCountry = pickUpCountry;
    }

    public final void setPickUpCountryCode(@Nullable String pickUpCountryCode) {
        this.pickUpCountryCode = pickUpCountryCode;
    }

    public final void setPickUpDate(@Nullable String pickUpDate) {
        this.pickUpDate = pickUpDate;
    }

    public final void setPickUpDateFormatted(@Nullable String pickUpDateFormatted) {
        this.pickUpDateFormatted = pickUpDateFormatted;
    }

    public final void setPickUpLocation(@Nullable String pickUpLocation) {
        this.pickUpLocation = pickUpLocation;
    }

    public final void setPickUpTime(@Nullable String pickUpTime) {
        this.pickUpTime = pickUpTime;
    }
}
