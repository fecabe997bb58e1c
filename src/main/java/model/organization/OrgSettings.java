/*
 * Gathers the option lists that organization setup draws on (languages, time zones, date formats,
 * currencies and countries) plus per-country settings, as filled by Gson from one JSON object.
 * Only getters exist, so every value comes from deserialization. Any list or map stays null when
 * its key is absent from the payload.
 */
package model.organization;

import com.zoho.finance.model.common.BaseJsonModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import model.organization.dateformat.Dateformat;
import model.settings.Country;
import model.settings.CountrySettings;
import model.settings.Currency.OrgSettingsCurrency;
import model.settings.Timezone;

import com.google.gson.annotations.SerializedName;

public final class OrgSettings extends BaseJsonModel  implements Serializable {

    @SerializedName("languages")
    private ArrayList<Languages> languages;

    @SerializedName("timezones")
    private ArrayList<Timezone> timezones;

    @SerializedName("dateformats")
    private ArrayList<Dateformat> dateformats;

    @SerializedName("currencies")
    private OrgSettingsCurrency currencies;

    @SerializedName("countries")
    private ArrayList<Country> countries;

    /**
     * Boxed Boolean, so null means the key was missing rather than false; unboxing a null result
     * from the getter throws a NullPointerException.
     */
    @SerializedName("is_user_invited_in_any_org")
    private Boolean is_user_invited_in_any_org;

    /**
     * Keys are the property names of the JSON object "countries_vs_version", and each value is the
     * CountrySettings parsed from that entry.
     */
    @SerializedName("countries_vs_version")
    private HashMap<String, CountrySettings> countrySettings;

    public final ArrayList<Country> getCountries() {
        return this.countries;
    }

    public final HashMap<String, CountrySettings> getCountrySettings() {
        return this.countrySettings;
    }

    public final OrgSettingsCurrency getCurrencies() {
        return this.currencies;
    }

    public final ArrayList<Dateformat> getDateformats() {
        return this.dateformats;
    }

    public final ArrayList<Languages> getLanguages() {
        return this.languages;
    }

    public final ArrayList<Timezone> getTimezones() {
        return this.timezones;
    }

    public final Boolean is_user_invited_in_any_org() {
        return this.is_user_invited_in_any_org;
    }
}
