/*
 * Maps a server JSON reply onto a ResponseHolder. parse() always writes the reply's message and
 * numeric code, and for code "0" it also writes a list of Company objects built by parseCompany.
 * parseCompany copies fields one by one, treating some keys as required and filling defaults for
 * others. The holder field is the shared state: parse casts it to ResponseHolder, mutates it and
 * returns that same object. JSON and number errors are caught and recorded on the holder as code
 * 1.
 */
package app.company.json;

import advancePayment.AdvancePaymentRepository;


import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import model.settings.Company;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import parser.ResponseParser;

import response.ResponseHolder;

public final class CompanyResponseParser implements ResponseParser {
    // Holds the local data source, or the ResponseHolder for parse().
    public Object holder;

    public CompanyResponseParser(AdvancePaymentRepository localDS) {
        Intrinsics.checkNotNullParameter(localDS, "localDS");
        this.holder = localDS;
    }

    /**
     * Keys read with get* are required and throw JSONException when missing or of the wrong type:
     * organization_id, name, language_code, is_default_org, the three currency keys, time_zone and
     * version. Keys read with opt* fall back to false, an empty string or 0. Keys guarded by has()
     * either get a fixed default or are left untouched on the new Company.
     */
    public static Company parseCompany(JSONObject jsonObject) throws JSONException {
        Company org = new Company();
        org.setOrganization_id(jsonObject.getString("organization_id"));
        org.setName(jsonObject.getString("name"));
        org.setLanguage_code(jsonObject.getString("language_code"));
        org.set_default_org(jsonObject.getBoolean("is_default_org"));
        org.setCurrency_code(jsonObject.getString("currency_code"));
        org.setCurrency_symbol(jsonObject.getString("currency_symbol"));
        org.setCurrency_format(jsonObject.getString("currency_format"));
        org.setTime_zone(jsonObject.getString("time_zone"));
        org.set_international_trade_enabled(jsonObject.optBoolean("is_international_trade_enabled"));
        org.setPlan_name(jsonObject.optString("plan_name"));
        org.setBadge_count(jsonObject.optInt("badge_count"));
        org.set_logo_uploaded(jsonObject.optBoolean("is_logo_uploaded"));
        // An absent auto-scan flag counts as allowed (true), unlike the opt* flags above, which
        // default to false.
        if (jsonObject.has("is_auto_scan_allowed")) {
            org.set_auto_scan_allowed(jsonObject.getBoolean("is_auto_scan_allowed"));
        } else {
            org.set_auto_scan_allowed(true);
        }
        if (jsonObject.has("is_trial_period_extended")) {
            org.set_trial_period_extended(jsonObject.getBoolean("is_trial_period_extended"));
        }
        if (jsonObject.has("is_trial_expired")) {
            org.set_trial_expired(jsonObject.getBoolean("is_trial_expired"));
        }
        if (jsonObject.has("date_format")) {
            org.setDate_format(jsonObject.getString("date_format"));
        } else {
            org.setDate_format("MM/dd/yyyy");
        }
        if (jsonObject.has("user_role")) {
            org.setUser_role(jsonObject.getString("user_role"));
        } else {
            org.setUser_role("Admin");
        }
        if (jsonObject.has("org_action")) {
            org.setOrg_action(jsonObject.getString("org_action"));
        } else {
            org.setOrg_action("goto");
        }
        org.setVersion(jsonObject.getString("version"));
        // When user_status is present, user_status_formatted must be present too, since getString
        // throws without it and the whole company fails to parse.
        if (jsonObject.has("user_status")) {
            org.setUser_status(jsonObject.getInt("user_status"));
            org.setUser_status_formatted(jsonObject.getString("user_status_formatted"));
        }
        if (jsonObject.has("country")) {
            org.setCountry(jsonObject.getString("country"));
        }
        if (jsonObject.has("state_code")) {
            org.setState_code(jsonObject.getString("state_code"));
        }
        org.setPhone(jsonObject.optString("phone"));
        if (jsonObject.has("field_separator")) {
            org.setField_separator(jsonObject.getString("field_separator"));
        }
        if (jsonObject.has("time_zone_formatted")) {
            org.setTimezone_formatted(jsonObject.getString("time_zone_formatted"));
        }
        if (jsonObject.has("is_quick_setup_completed")) {
            org.set_quick_setup_completed(jsonObject.getBoolean("is_quick_setup_completed"));
        }
        if (jsonObject.has("is_mileage_allowed")) {
            org.set_mileage_allowed(jsonObject.getBoolean("is_mileage_allowed"));
        }
        if (jsonObject.has("is_ec_reporting_enabled")) {
            org.set_ec_reporting_enabled(jsonObject.getBoolean("is_ec_reporting_enabled"));
        }
        if (jsonObject.has("is_trip_enabled")) {
            org.set_trip_enabled(jsonObject.getBoolean("is_trip_enabled"));
        }
        return org;
    }

    @Override
    public ResponseHolder parse(JSONObject someJsonObject) {
        ResponseHolder result = (ResponseHolder) this.holder;
        try {
            // Only the exact string "0" counts as success here. For any other code the companies
            // list on the holder is left as it was, and only message and code are written below.
            if (someJsonObject.getString("code").equals("0")) {
                ArrayList<Company> arrayList = new ArrayList<>();
                // A plural "organizations" array is checked before a single "organization" object,
                // and with neither key present an empty list is still stored. One malformed entry
                // throws out of the loop, so setCompanies is skipped and the catch records code 1.
                if (someJsonObject.has("organizations")) {
                    JSONArray jSONArray = someJsonObject.getJSONArray("organizations");
                    int length = jSONArray.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject jsonObject = jSONArray.getJSONObject(i);
                        arrayList.add(parseCompany(jsonObject));
                    }
                } else if (someJsonObject.has("organization")) {
                    JSONObject jSONObject = someJsonObject.getJSONObject("organization");
                    Company parseCompany = parseCompany(jSONObject);
                    // Example: a single organization whose org_action is anything but "goto" is
                    // parsed and then dropped, so the holder gets an empty list with code 0.
                    if (parseCompany.getOrg_action().equals("goto")) {
                        arrayList.add(parseCompany);
                    }
                }
                result.setCompanies(arrayList);
            }
            // Message and code are written for every reply, success or not. A non-numeric code
            // such as "abc" raises NumberFormatException and ends in the catch as code 1.
            String string = someJsonObject.getString("message");
            int parseInt = Integer.parseInt(someJsonObject.getString("code"));
            ResponseHolder responseHolder = (ResponseHolder) this.holder;
            responseHolder.setMessage(string);
            responseHolder.setCode(parseInt);
        } catch (NumberFormatException e) {
            String message = e.getMessage();
            ResponseHolder responseHolder2 = (ResponseHolder) this.holder;
            responseHolder2.setMessage(message);
            responseHolder2.setCode(1);
        } catch (JSONException e2) {
            String message2 = e2.getMessage();
            ResponseHolder responseHolder3 = (ResponseHolder) this.holder;
            responseHolder3.setMessage(message2);
            responseHolder3.setCode(1);
        }
        return result;
    }

    /**
     * The no-argument form leaves holder null, so holder must be set to a ResponseHolder before
     * parse() is called.
     */
    public CompanyResponseParser() {}
}
