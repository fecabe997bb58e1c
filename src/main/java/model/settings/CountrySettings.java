/*
 * Serializable bean that groups country-dependent settings: the country, currency code, date
 * format, field separator, language code, the time zone in raw and formatted form, and mileage
 * rates with their unit. Each value is stored and returned unchanged through its accessor pair,
 * with no checks between them.
 */
package model.settings;

import clientapi.expenses.MileageDetails;

import java.io.Serializable;
import java.util.ArrayList;

public class CountrySettings implements Serializable {

    private String country;
    private String currency_code;
    private String date_format;
    private String field_separator;
    private String language_code;
    private ArrayList<MileageDetails> mileageRates;
    private String mileage_unit;
    private String time_zone;
    private String time_zone_formatted;


    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * The accessors say "currency" while the field is currency_code; serializers that work on
     * fields see currency_code, whatever these methods are called.
     */
    public String getCurrency() {
        return currency_code;
    }

    public void setCurrency(String currency_code) {
        this.currency_code = currency_code;
    }

    public String getDate_format() {
        return date_format;
    }

    public void setDate_format(String date_format) {
        this.date_format = date_format;
    }

    public String getField_separator() {
        return field_separator;
    }

    public void setField_separator(String field_separator) {
        this.field_separator = field_separator;
    }

    public String getLanguage_code() {
        return language_code;
    }

    public void setLanguage_code(String language_code) {
        this.language_code = language_code;
    }

    /**
     * Returns the stored list itself, not a copy, and it stays null until setMileageRates is
     * called.
     */
    public ArrayList<MileageDetails> getMileageRates() {
        return mileageRates;
    }

    public void setMileageRates(ArrayList<MileageDetails> mileageRates) {
        this.mileageRates = mileageRates;
    }

    public String getMileage_unit() {
        return mileage_unit;
    }

    public void setMileage_unit(String mileage_unit) {
        this.mileage_unit = mileage_unit;
    }

    public String getTime_zone() {
        return time_zone;
    }

    public void setTime_zone(String time_zone) {
        this.time_zone = time_zone;
    }

    public String getTime_zone_formatted() {
        return time_zone_formatted;
    }

    public void setTime_zone_formatted(String time_zone_formatted) {
        this.time_zone_formatted = time_zone_formatted;
    }
}
