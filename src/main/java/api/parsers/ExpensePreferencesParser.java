/*
 * Parses the expense preferences response, mainly the mileage settings and their list of mileage
 * rates, into an ExpensePreferences stored on a ResponseHolder. Values go into general-purpose
 * fields of ExpensePreferences and MileageDetails rather than into fields named after the keys.
 * The key-to-field mapping below is therefore what readers of those objects depend on. Status
 * handling matches the other parsers: message and numeric code, or code 1 with the exception text.
 */
package api.parsers;

import java.util.ArrayList;

import clientapi.expenses.ExpensePreferences;
import clientapi.expenses.MileageDetails;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import response.ResponseHolder;

import parser.ResponseParser;

public final class ExpensePreferencesParser implements ResponseParser {
    /**
     * This field is not assigned anywhere in this class. It must be set before parse runs, because
     * every path through parse dereferences it.
     */
    public ResponseHolder holder;

    @Override
    public final ResponseHolder parse(JSONObject jsonObject) {
        try {
            String code = jsonObject.getString("code");
            if (code.equals("0")) {
                JSONObject expensePrefObject = jsonObject.getJSONObject("expense_preferences");
                ExpensePreferences expensePreferences = new ExpensePreferences();
                // mileage_unit goes into createdBy, mileage_category_name into modifiedBy and
                // mileage_category_id into createdByName, and all three are required.
                expensePreferences.createdBy = expensePrefObject.getString("mileage_unit");
                expensePreferences.modifiedBy = expensePrefObject.getString("mileage_category_name");
                expensePreferences.createdByName = expensePrefObject.getString("mileage_category_id");

                // is_mileage_configured is stored in draft.
                expensePreferences.draft = expensePrefObject.getBoolean("is_mileage_configured");
                ArrayList<MileageDetails> mileageDetailsArrayList = new ArrayList<>();
                // mileage_rates is required and may be empty, which gives an empty list.
                JSONArray mileageArray = expensePrefObject.getJSONArray("mileage_rates");
                for (int k = 0, le = mileageArray.length(); k < le; k++) {
                    MileageDetails mileageDetails = new MileageDetails();
                    JSONObject expenseObject = mileageArray.getJSONObject(k);
                    // For each rate, effective_date goes to mileageUnit, its formatted form to
                    // purpose, mileage_rate to customer, and its formatted form to startLocation.
                    mileageDetails.mileageUnit = expenseObject.getString("effective_date");
                    mileageDetails.purpose = expenseObject.getString("effective_date_formatted");
                    mileageDetails.customer = expenseObject.getString("mileage_rate");
                    mileageDetails.startLocation = expenseObject.getString("mileage_rate_formatted");
                    if (expenseObject.has("mileage_rate_id")) {
                        mileageDetails.endLocation = expenseObject.getString("mileage_rate_id");
                    }
                    // When vehicle_type is present, both mileage_rate_limit_crossed fields are
                    // also required. vehicle_id and vehicle_name below are required for every rate
                    // regardless.
                    if (expenseObject.has("vehicle_type")) {
                        mileageDetails.notes = expenseObject.getString("vehicle_type");
                        mileageDetails.vendorName = expenseObject.getString("mileage_rate_limit_crossed");
                        mileageDetails.vendorId = expenseObject.getString("mileage_rate_limit_crossed_formatted");
                    }
                    mileageDetails.endTime = expenseObject.getString("vehicle_id");
                    mileageDetails.startTime = expenseObject.getString("vehicle_name");
                    mileageDetailsArrayList.add(mileageDetails);
                }
                expensePreferences.mileageDetails = mileageDetailsArrayList;
                holder.setExpensePreferences(expensePreferences);
            }

            String message = jsonObject.getString("message");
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
