/*
 * Carries a home airport's city, country code, country name, id and display text, mapped from JSON
 * by the annotated keys. Every field is a String with a plain getter and setter, and any key
 * missing from the payload leaves its field null.
 */
package model.trips.tripEdit;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class HomeAirport implements Serializable {

    @SerializedName("city")
    private String city;

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("country_name")
    private String countryName;

    @SerializedName("id")
    private String id;

    /**
     * text is read from its own key and is not built from city or country here, so setting the
     * city does not update it.
     */
    @SerializedName("text")
    private String text;

    public final String getCity() {
        return this.city;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final String getCountryName() {
        return this.countryName;
    }

    public final String getId() {
        return this.id;
    }

    public final String getText() {
        return this.text;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public final void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setText(String text) {
        this.text = text;
    }
}
