/*
 * Serializable holder for one country entry: an id, a country code, a text value and a separate
 * search_text value, each set and read through its own accessor, with no validation or derived
 * values.
 */
package model.settings;

import java.io.Serializable;

public final class Country implements Serializable {

    public static final int $stable = 8;

    private String country_code;
    private String id;
    private String search_text;
    private String text;

    public String getCountry_code() {
        return country_code;
    }

    public String getId() {
        return id;
    }

    public String getSearch_text() {
        return search_text;
    }

    public String getText() {
        return text;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSearch_text(String search_text) {
        this.search_text = search_text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
