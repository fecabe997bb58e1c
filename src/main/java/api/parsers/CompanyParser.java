/*
 * Turns an organization response into a Company and reports the outcome on a ResponseHolder. parse
 * reads the top-level "code", and only when it is "0" does it copy the "organization" object, and
 * its optional "address" object, onto a new Company and store it. In every case it then copies
 * "message" and the numeric code onto the holder. A JSON or number error instead leaves the
 * exception text with code 1. The holder is made once per parser, so repeated calls on one parser
 * write into the same object.
 */
package api.parsers;

import model.settings.Company;

import org.json.JSONException;
import org.json.JSONObject;

import response.ResponseHolder;

import parser.ResponseParser;

/**
 * Parser Class for Company
 */
public final class CompanyParser implements ResponseParser {
    public final ResponseHolder holder;

    public CompanyParser() {
        holder = new ResponseHolder();
    }

    @Override
    public final ResponseHolder parse(JSONObject jsonObject) {
        Company company;
        try {
            String code = jsonObject.getString("code");
            // Any other code, such as "1001", skips building the Company, but the message and
            // parsed code are still recorded below.
            if (code.equals("0")) {
                company = new Company();
                JSONObject jsonOrganizationObject = jsonObject.getJSONObject("organization");

                // getString and getBoolean throw JSONException when a key is missing, so each
                // required field here can end the parse with code 1 and no Company. The optString
                // calls further down yield an empty string instead.
                company.setOrganization_id(jsonOrganizationObject.getString("organization_id"));
                company.setName(jsonOrganizationObject.getString("name"));
                company.setLanguage_code(jsonOrganizationObject.getString("language_code"));
                company.set_default_org(jsonOrganizationObject.getBoolean("is_default_org"));
                company.setCurrency_code(jsonOrganizationObject.getString("currency_code"));
                company.setCurrency_symbol(jsonOrganizationObject.getString("currency_symbol"));

                company.setCurrency_format(jsonOrganizationObject.getString("currency_format"));
                company.setTime_zone(jsonOrganizationObject.getString("time_zone"));
                company.setTimezone_formatted(jsonOrganizationObject.getString("time_zone_formatted"));
                company.setDate_format(jsonOrganizationObject.getString("date_format"));

                company.setField_separator(jsonOrganizationObject.getString("field_separator"));
                company.setUser_role(jsonOrganizationObject.getString("user_role"));
                company.setContact_name(jsonOrganizationObject.optString("contact_name"));
                company.setEmail(jsonOrganizationObject.optString("email"));
                company.setLogo_file_name(jsonOrganizationObject.optString("logo_file_name"));
                // A missing org_action falls back to "goto".
                if (jsonOrganizationObject.has("org_action"))
                    company.setOrg_action(jsonOrganizationObject.getString("org_action"));
                else
                    company.setOrg_action("goto");
                company.setVersion(jsonOrganizationObject.getString("version"));

                // user_status_formatted is read only when user_status exists, and in that case it
                // must exist too.
                if (jsonOrganizationObject.has("user_status")) {
                    company.setUser_status(jsonOrganizationObject.getInt("user_status"));
                    company.setUser_status_formatted(jsonOrganizationObject.getString("user_status_formatted"));

                }

                // The check covers only can_change_currency. can_change_country and
                // can_change_timezone are then required, and if either is missing, getBoolean
                // throws and the response becomes code 1.
                if (jsonOrganizationObject.has("can_change_currency")) {
                    company.setCan_change_country(jsonOrganizationObject.getBoolean("can_change_country"));
                    company.setCan_change_currency(jsonOrganizationObject.getBoolean("can_change_currency"));
                    company.setCan_change_timezone(jsonOrganizationObject.getBoolean("can_change_timezone"));
                }

                // The address is optional. When it is present, its country is required, while the
                // other address fields default to empty strings.
                if (jsonOrganizationObject.has("address")) {
                    JSONObject jsonObjectAddress = jsonOrganizationObject.getJSONObject("address");

                    company.setCountry(jsonObjectAddress.getString("country"));
                    company.setState_code(jsonObjectAddress.optString("state_code"));
                    company.setStreet_address1(jsonObjectAddress.optString("street_address1"));
                    company.setStreet_address2(jsonObjectAddress.optString("street_address2"));
                    company.setZip(jsonObjectAddress.optString("zip"));
                }
                company.setPhone(jsonOrganizationObject.optString("phone"));
                // The Company is set only after every required field was read, so a failure
                // part-way through leaves no new Company on the holder.
                holder.setCompany(company);
            }

            String message = jsonObject.getString("message");
            // The code is re-read as an int, so "0" gives 0. A non-numeric code throws
            // NumberFormatException, which is caught below.
            int result = Integer.parseInt(jsonObject.getString("code"));

            holder.setMessage(message);
            holder.setCode(result);

        } catch (NumberFormatException e) {
            holder.setMessage(e.getMessage());
            holder.setCode(1);
        } catch (JSONException e) {
            holder.setMessage(e.getMessage());
            holder.setCode(1);
        }
        return holder;
    }


}
