/*
 * Holds one organization's profile and settings as a mutable bean that is filled either from the
 * current row of a database Cursor or through its setters. constructJson reads a subset of the
 * fields back out into a JSON string. It nests the address fields under "address". It chooses
 * between state and state_code, whether to send mileage rates, and whether to add the terms flag
 * from the country, currency and isHome values. The Cursor constructor does not set state,
 * mileageRates or mileage_unit, so a caller must set these before constructJson if they are to
 * appear in the output.
 */
package model.settings;

import android.database.Cursor;
import android.text.TextUtils;

import clientapi.expenses.MileageDetails;

import java.io.Serializable;
import java.util.ArrayList;

import api.ApiFailure;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("unused")
public final class Company extends ApiFailure implements Serializable {
    public static final int $stable = 8;

    /**
     * These three flags are set only through their setters: neither the Cursor constructor nor
     * constructJson reads or writes them.
     */
    private boolean can_change_country;
    private boolean can_change_currency;
    private boolean can_change_timezone;
    /**
     * Loaded from the "badge_count" column and kept apart from pushNotificationsCount, which comes
     * from the "push_notifications_count" column.
     */
    private int badge_count;
    private String contact_name;
    private String country;
    private String currency_code;
    private String currency_format;
    private String currency_symbol;
    private String date_format;
    private String email;
    private String field_separator;
    private String language_code;
    private String logo_file_name;
    /**
     * The Cursor constructor does not fill this list. constructJson emits it as "mileage_rates"
     * only when the country rules allow and the list has at least one entry, and it treats a null
     * list like an empty one.
     */
    private ArrayList<MileageDetails> mileageRates;
    /**
     * Sent only together with a non-empty mileageRates list, never on its own.
     */
    private String mileage_unit;
    private String name;
    private String org_action;
    private String organization_id;
    private String phone;
    private String plan_name;
    private String price_precision;
    private int pushNotificationsCount;
    /**
     * Sent in the address only when country equals "Kenya" and constructJson runs with isHome
     * false; the Cursor constructor leaves it null.
     */
    private String state;
    /**
     * Sent as "state_code" when non-empty, except for country "Kenya" with isHome false, where
     * state is sent instead.
     */
    private String state_code;
    private String street_address1;
    private String street_address2;
    /**
     * Loaded from the "timezone" column, while timezone_formatted comes from
     * "time_zone_formatted"; only this raw value is sent as "time_zone".
     */
    private String time_zone;
    private String timezone_formatted;
    private String user_role;
    /**
     * Numeric value from the "user_status" column, paired with the string that
     * user_status_formatted reads from its own column.
     */
    private int user_status;
    private String user_status_formatted;
    private String version;
    private String zip;
    private boolean is_auto_scan_allowed;
    private boolean is_default_org;
    private boolean is_ec_reporting_enabled;
    private boolean is_international_trade_enabled;
    private boolean is_logo_uploaded;
    private boolean is_mileage_allowed;
    private boolean is_quick_setup_completed;
    private boolean is_trial_expired;
    private boolean is_trial_period_extended;
    private boolean is_trip_enabled;

    /**
     * Leaves every field at its default of null, false or 0, for callers that fill the object
     * through setters.
     */
    public Company() {
    }

    /**
     * Copies the row the cursor currently points at, so the caller must already have moved the
     * cursor to a valid row. Every column named here must be in the cursor's projection, because
     * getColumnIndex returns -1 for an absent column, and -1 is not a valid index for getString or
     * getInt. The cursor is neither moved nor closed, so the caller keeps ownership of it.
     */
    public Company(Cursor cursor) {
        // Several column names differ from the field names (companyID, role, isDefault, language,
        // dateFormat, timezone), so renaming a column means editing the matching line here too.
        this.organization_id = cursor.getString(cursor.getColumnIndex("companyID"));
        this.name = cursor.getString(cursor.getColumnIndex("name"));
        this.user_role = cursor.getString(cursor.getColumnIndex("role"));
        // Flags are stored as integers, and any value above zero counts as true: 1 gives true,
        // while 0 or a negative number gives false.
        this.is_default_org = cursor.getInt(cursor.getColumnIndex("isDefault")) > 0;
        this.language_code = cursor.getString(cursor.getColumnIndex("language"));
        this.date_format = cursor.getString(cursor.getColumnIndex("dateFormat"));
        this.currency_code = cursor.getString(cursor.getColumnIndex("currency_code"));
        this.currency_symbol = cursor.getString(cursor.getColumnIndex("currency_symbol"));
        this.currency_format = cursor.getString(cursor.getColumnIndex("currency_format"));
        this.org_action = cursor.getString(cursor.getColumnIndex("org_action"));
        this.version = cursor.getString(cursor.getColumnIndex("version"));
        this.price_precision = cursor.getString(cursor.getColumnIndex("price_precision"));
        this.user_status = cursor.getInt(cursor.getColumnIndex("user_status"));
        this.user_status_formatted = cursor.getString(cursor.getColumnIndex("user_status_formatted"));
        this.time_zone = cursor.getString(cursor.getColumnIndex("timezone"));
        this.country = cursor.getString(cursor.getColumnIndex("country"));
        this.is_quick_setup_completed = cursor.getInt(cursor.getColumnIndex("is_quick_setup_completed")) > 0;
        // The column name time_zone_formatted differs from the field name timezone_formatted,
        // unlike the raw value read from "timezone" above.
        this.timezone_formatted = cursor.getString(cursor.getColumnIndex("time_zone_formatted"));
        this.field_separator = cursor.getString(cursor.getColumnIndex("field_separator"));
        this.is_trial_period_extended = cursor.getInt(cursor.getColumnIndex("is_trial_period_extended")) > 0;
        this.is_trial_expired = cursor.getInt(cursor.getColumnIndex("is_trial_expired")) > 0;
        this.is_mileage_allowed = cursor.getInt(cursor.getColumnIndex("is_mileage_allowed")) > 0;
        this.is_ec_reporting_enabled = cursor.getInt(cursor.getColumnIndex("is_ec_reporting_enabled")) > 0;
        // This integer is copied as is, with no conversion; the same holds for badge_count below.
        this.pushNotificationsCount = cursor.getInt(cursor.getColumnIndex("push_notifications_count"));
        this.is_auto_scan_allowed = cursor.getInt(cursor.getColumnIndex("is_auto_scan_allowed")) > 0;
        this.is_trip_enabled = cursor.getInt(cursor.getColumnIndex("is_trip_enabled")) > 0;
        this.is_international_trade_enabled = cursor.getInt(cursor.getColumnIndex("is_international_trade_enabled")) > 0;
        this.state_code = cursor.getString(cursor.getColumnIndex("state_code"));
        this.phone = cursor.getString(cursor.getColumnIndex("phone"));
        this.plan_name = cursor.getString(cursor.getColumnIndex("plan_name"));
        this.badge_count = cursor.getInt(cursor.getColumnIndex("badge_count"));
        this.is_logo_uploaded = cursor.getInt(cursor.getColumnIndex("is_logo_uploaded")) > 0;
        this.contact_name = cursor.getString(cursor.getColumnIndex("contact_name"));
        this.email = cursor.getString(cursor.getColumnIndex("email"));
        this.street_address1 = cursor.getString(cursor.getColumnIndex("street_address1"));
        this.street_address2 = cursor.getString(cursor.getColumnIndex("street_address2"));
        this.zip = cursor.getString(cursor.getColumnIndex("zip"));
    }

    /**
     * Builds the body from the name, contact, address, locale and format fields, the phone and,
     * where allowed, the mileage rates, and returns it as a string. isHome changes two things.
     * With isHome false, an address in "Kenya" sends state instead of state_code, and
     * "is_tos_accepted": true is added. With isHome true, the state_code rule applies to every
     * country and no terms key is sent.
     */
    @SuppressWarnings("SameParameterValue")
    public String constructJson(boolean isHome) {
        // Android's JSONObject.put removes the key when the value is null, so any null field below
        // is absent from the result rather than sent as null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", this.name);
            jsonObject.put("contact_name", this.contact_name);

            // The address fields go into this nested object, which is attached under "address"
            // once it is complete.
            JSONObject addressJson = new JSONObject();
            addressJson.put("country", this.country);
            // Keeps state_code when it is non-empty, except for an address in "Kenya" outside
            // home. For example, country "Kenya" with isHome false and state_code "30" skips it.
            // The same values with isHome true keep it, and so does country "India" with either
            // isHome value.
            if (!TextUtils.isEmpty(this.state_code) && (!TextUtils.equals(this.country, "Kenya") || isHome)) {
                addressJson.put("state_code", this.state_code);
            }
            addressJson.put("street_address1", this.street_address1);
            addressJson.put("street_address2", this.street_address2);
            addressJson.put("zip", this.zip);
            // Mirrors the condition above: state is added only for "Kenya" with isHome false, and
            // only when it is non-empty, so that case never sends state_code. A null country never
            // matches, because TextUtils.equals treats null as unequal to a non-null string.
            if (TextUtils.equals(this.country, "Kenya") && !isHome && !TextUtils.isEmpty(this.state)) {
                addressJson.put("state", this.state);
            }
            jsonObject.put("address", addressJson);
            jsonObject.put("time_zone", this.time_zone);
            jsonObject.put("date_format", this.date_format);
            jsonObject.put("field_separator", this.field_separator);
            jsonObject.put("currency_code", this.currency_code);
            jsonObject.put("language_code", this.language_code);
            jsonObject.put("phone", this.phone);

            // Rates are left out for "United Kingdom" whatever the currency, and for "U.S.A" only
            // when currency_code is "USD". For example, "U.S.A" with "CAD" still sends them. All
            // these comparisons are exact, case-sensitive string matches.
            boolean canRemoveMileageRates = false;
            if (TextUtils.equals(this.country, "United Kingdom")) {
                canRemoveMileageRates = true;
            } else if (TextUtils.equals(this.country, "U.S.A") && TextUtils.equals(this.currency_code, "USD")) {
                canRemoveMileageRates = true;
            }
            if (!canRemoveMileageRates) {
                JSONArray arrayRate = new JSONArray();
                // A null list counts as size 0, so a null list and an empty list both skip this
                // block and leave out "mileage_rates" and "mileage_unit" alike.
                if ((this.mileageRates != null ? this.mileageRates.size() : 0) > 0) {
                    for (MileageDetails mileageRate : this.mileageRates) {
                        // One object is appended for each rate even when both checks below fail,
                        // in which case it is empty, so the array always has as many entries as
                        // the list.
                        JSONObject rate = new JSONObject();
                        // A null or empty source field leaves its key out of this rate object,
                        // rather than sending an empty string.
                        if (!TextUtils.isEmpty(mileageRate.customer)) {
                            rate.put("mileage_rate", mileageRate.customer);
                        }
                        if (!TextUtils.isEmpty(mileageRate.mileageUnit)) {
                            rate.put("effective_date", mileageRate.mileageUnit);
                        }
                        arrayRate.put(rate);
                    }
                    jsonObject.put("mileage_rates", arrayRate);
                    jsonObject.put("mileage_unit", this.mileage_unit);
                }
            }

            // Only a non-home call marks the terms as accepted; when isHome is true the key is
            // absent rather than false.
            if (!isHome) {
                jsonObject.put("is_tos_accepted", true);
            }
            return jsonObject.toString();
        } catch (Throwable t) {
            // sneakyThrow never returns; its RuntimeException return type lets this line be
            // written as a throw, so the compiler needs no return after the catch.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any exception unchecked, so JSONException reaches callers without a throws clause
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so it never raises ClassCastException
        // and the original throwable is thrown as is.
        throw (T) thrown;
    }

    public int getBadge_count() {
        return badge_count;
    }

    public void setBadge_count(int badge_count) {
        this.badge_count = badge_count;
    }

    public boolean getCan_change_country() {
        return can_change_country;
    }

    public void setCan_change_country(boolean can_change_country) {
        this.can_change_country = can_change_country;
    }

    public boolean getCan_change_currency() {
        return can_change_currency;
    }

    public void setCan_change_currency(boolean can_change_currency) {
        this.can_change_currency = can_change_currency;
    }

    public boolean getCan_change_timezone() {
        return can_change_timezone;
    }

    public void setCan_change_timezone(boolean can_change_timezone) {
        this.can_change_timezone = can_change_timezone;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCurrency_code() {
        return currency_code;
    }

    public void setCurrency_code(String currency_code) {
        this.currency_code = currency_code;
    }

    public String getCurrency_format() {
        return currency_format;
    }

    public void setCurrency_format(String currency_format) {
        this.currency_format = currency_format;
    }

    public String getCurrency_symbol() {
        return currency_symbol;
    }

    public void setCurrency_symbol(String currency_symbol) {
        this.currency_symbol = currency_symbol;
    }

    public String getDate_format() {
        return date_format;
    }

    public void setDate_format(String date_format) {
        this.date_format = date_format;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public String getLogo_file_name() {
        return logo_file_name;
    }

    public void setLogo_file_name(String logo_file_name) {
        this.logo_file_name = logo_file_name;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in the
     * next constructJson call.
     */
    public ArrayList<MileageDetails> getMileageRates() {
        return mileageRates;
    }

    /**
     * Stores the given reference; null is accepted, and constructJson then leaves out both mileage
     * keys.
     */
    public void setMileageRates(ArrayList<MileageDetails> mileageRates) {
        this.mileageRates = mileageRates;
    }

    public String getMileage_unit() {
        return mileage_unit;
    }

    public void setMileage_unit(String mileage_unit) {
        this.mileage_unit = mileage_unit;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrg_action() {
        return org_action;
    }

    public void setOrg_action(String org_action) {
        this.org_action = org_action;
    }

    public String getOrganization_id() {
        return organization_id;
    }

    public void setOrganization_id(String organization_id) {
        this.organization_id = organization_id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPlan_name() {
        return plan_name;
    }

    public void setPlan_name(String plan_name) {
        this.plan_name = plan_name;
    }

    public String getPrice_precision() {
        return price_precision;
    }

    public void setPrice_precision(String price_precision) {
        this.price_precision = price_precision;
    }

    public int getPushNotificationsCount() {
        return pushNotificationsCount;
    }

    public void setPushNotificationsCount(int pushNotificationsCount) {
        this.pushNotificationsCount = pushNotificationsCount;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getState_code() {
        return state_code;
    }

    public void setState_code(String state_code) {
        this.state_code = state_code;
    }

    public String getStreet_address1() {
        return street_address1;
    }

    public void setStreet_address1(String street_address1) {
        this.street_address1 = street_address1;
    }

    public String getStreet_address2() {
        return street_address2;
    }

    public void setStreet_address2(String street_address2) {
        this.street_address2 = street_address2;
    }

    public String getTime_zone() {
        return time_zone;
    }

    public void setTime_zone(String time_zone) {
        this.time_zone = time_zone;
    }

    public String getTimezone_formatted() {
        return timezone_formatted;
    }

    public void setTimezone_formatted(String timezone_formatted) {
        this.timezone_formatted = timezone_formatted;
    }

    public String getUser_role() {
        return user_role;
    }

    public void setUser_role(String user_role) {
        this.user_role = user_role;
    }

    public int getUser_status() {
        return user_status;
    }

    public void setUser_status(int user_status) {
        this.user_status = user_status;
    }

    public String getUser_status_formatted() {
        return user_status_formatted;
    }

    public void setUser_status_formatted(String user_status_formatted) {
        this.user_status_formatted = user_status_formatted;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public boolean is_auto_scan_allowed() {
        return is_auto_scan_allowed;
    }

    public void set_auto_scan_allowed(boolean is_auto_scan_allowed) {
        this.is_auto_scan_allowed = is_auto_scan_allowed;
    }

    public boolean is_default_org() {
        return is_default_org;
    }

    public void set_default_org(boolean is_default_org) {
        this.is_default_org = is_default_org;
    }

    public boolean is_ec_reporting_enabled() {
        return is_ec_reporting_enabled;
    }

    public void set_ec_reporting_enabled(boolean is_ec_reporting_enabled) {
        this.is_ec_reporting_enabled = is_ec_reporting_enabled;
    }

    public boolean is_international_trade_enabled() {
        return is_international_trade_enabled;
    }

    public void set_international_trade_enabled(boolean is_international_trade_enabled) {
        this.is_international_trade_enabled = is_international_trade_enabled;
    }

    public boolean is_logo_uploaded() {
        return is_logo_uploaded;
    }

    public void set_logo_uploaded(boolean is_logo_uploaded) {
        this.is_logo_uploaded = is_logo_uploaded;
    }

    public boolean is_mileage_allowed() {
        return is_mileage_allowed;
    }

    public void set_mileage_allowed(boolean is_mileage_allowed) {
        this.is_mileage_allowed = is_mileage_allowed;
    }

    public boolean is_quick_setup_completed() {
        return is_quick_setup_completed;
    }

    public void set_quick_setup_completed(boolean is_quick_setup_completed) {
        this.is_quick_setup_completed = is_quick_setup_completed;
    }

    public boolean is_trial_expired() {
        return is_trial_expired;
    }

    public void set_trial_expired(boolean is_trial_expired) {
        this.is_trial_expired = is_trial_expired;
    }

    public boolean is_trial_period_extended() {
        return is_trial_period_extended;
    }

    public void set_trial_period_extended(boolean is_trial_period_extended) {
        this.is_trial_period_extended = is_trial_period_extended;
    }

    public boolean is_trip_enabled() {
        return is_trip_enabled;
    }

    public void set_trip_enabled(boolean is_trip_enabled) {
        this.is_trip_enabled = is_trip_enabled;
    }
}
