/*
 * Holds one expense policy: its id, name, currency, status, configuration flags and attached
 * travel policy file details. It can be filled by Gson from JSON, through setters, or from a
 * database row via the Cursor constructor. The two travel policy file fields have getters but no
 * setters, so only deserialization assigns them. The flags mix types: some are booleans, and
 * is_default is a String returned as is.
 */
package model.settings;

import android.database.Cursor;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public final class Policy implements Serializable {
    private String policy_id;
    private String name;
    private String per_diem_category_id;
    private String dratania_country;
    private String currency_code;
    private String currency_id;
    /**
     * This is written with the fully qualified java.lang.String but is an ordinary String. The
     * Cursor constructor leaves it null.
     */
    private java.lang.String status;
    private boolean is_dratania_configured;
    private boolean is_mileage_configured;



    /**
     * Gson maps the snake_case JSON keys onto these camelCase fields. Without the annotations, the
     * keys would have to match the field names.
     */
    @SerializedName("travel_policy_file_name")
    private String travelPolicyFileName;
    @SerializedName("travel_policy_file_type")
    private java.lang.String travelPolicyFileType;

    /**
     * A String rather than a boolean, so callers compare its text instead of testing it directly.
     * It stays null after the Cursor constructor.
     */
    private String is_default;

    private boolean is_per_diem_rules_enabled;

    /**
     * All fields start as null or false.
     */
    public Policy() {

    }

    /**
     * Reads only the columns below. status, is_default and the travel policy file fields stay
     * null. The database column names swap spellings with the fields: per_diem_country goes into
     * dratania_country, and dratania_category_id goes into per_diem_category_id. Every named column
     * must exist.
     */
    public Policy(Cursor c) {
        policy_id = c.getString(c.getColumnIndex("policy_id"));
        name = c.getString(c.getColumnIndex("name"));

        // Integer flag columns become true only when the stored value is greater than zero.
        is_dratania_configured = c.getInt(c.getColumnIndex("is_dratania_configured")) > 0;
        is_mileage_configured = c.getInt(c.getColumnIndex("is_mileage_configured")) > 0;

        dratania_country = c.getString(c.getColumnIndex("per_diem_country"));
        per_diem_category_id = c.getString(c.getColumnIndex("dratania_category_id"));
        currency_code = c.getString(c.getColumnIndex("currency_code"));
        currency_id = c.getString(c.getColumnIndex("currency_id"));
        // A stored 0 or negative value disables per-diem rules here.
        is_per_diem_rules_enabled = c.getInt(c.getColumnIndex("is_per_diem_rules_enabled")) > 0;

    }


    public String getPolicy_id() {
        return policy_id;
    }

    public void setPolicy_id(String policy_id) {
        this.policy_id = policy_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPer_diem_category_id() {
        return per_diem_category_id;
    }

    public void setPer_diem_category_id(String per_diem_category_id) {
        this.per_diem_category_id = per_diem_category_id;
    }

    public String getDratania_country() {
        return dratania_country;
    }

    public void setDratania_country(String dratania_country) {
        this.dratania_country = dratania_country;
    }

    public String getCurrency_code() {
        return currency_code;
    }

    public void setCurrency_code(String currency_code) {
        this.currency_code = currency_code;
    }

    public String getCurrency_id() {
        return currency_id;
    }

    public void setCurrency_id(String currency_id) {
        this.currency_id = currency_id;
    }

    public java.lang.String getStatus() {
        return status;
    }

    public void setStatus(java.lang.String status) {
        this.status = status;
    }

    public boolean is_dratania_configured() {
        return is_dratania_configured;
    }

    public void set_dratania_configured(boolean is_dratania_configured) {
        this.is_dratania_configured = is_dratania_configured;
    }

    public boolean is_mileage_configured() {
        return is_mileage_configured;
    }

    public void set_mileage_configured(boolean is_mileage_configured) {
        this.is_mileage_configured = is_mileage_configured;
    }

    /**
     * Null unless the policy came from JSON that carried travel_policy_file_name.
     */
    public String getTravelPolicyFileName() {
        return travelPolicyFileName;
    }

    public java.lang.String getTravelPolicyFileType() {
        return travelPolicyFileType;
    }

    /**
     * Returns the raw String value, which may be null, even though the name reads like a boolean
     * test.
     */
    public String is_default() {
        return is_default;
    }

    public void set_default(String is_default) {
        this.is_default = is_default;
    }

    public boolean is_per_diem_rules_enabled() {
        return is_per_diem_rules_enabled;
    }

    public void set_per_diem_rules_enabled(boolean is_per_diem_rules_enabled) {
        this.is_per_diem_rules_enabled = is_per_diem_rules_enabled;
    }
}
