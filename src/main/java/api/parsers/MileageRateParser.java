/*
 * Parses a single mileage rate, given as an object under mileage_rates, into a MileageDetails on a
 * ResponseHolder. For the keys it shares with the rate entries in the preferences parser, it uses
 * the same field mapping. It adds optional threshold and vehicle fields and reports status in the
 * same way.
 */
package api.parsers;

import clientapi.expenses.MileageDetails;

import org.json.JSONException;
import org.json.JSONObject;

import response.ResponseHolder;

import parser.ResponseParser;

public final class MileageRateParser implements ResponseParser {
    public final ResponseHolder holder;

    public MileageRateParser() {
        holder = new ResponseHolder();
    }

    @Override
    public final ResponseHolder parse(JSONObject jsonObject) {
        try {
            String code = jsonObject.getString("code");
            if (code.equals("0")) {
                // Here mileage_rates is an object rather than an array, and it is required when
                // the code is "0".
                JSONObject jsonObjectFetchMileageRate = jsonObject.getJSONObject("mileage_rates");
                MileageDetails mileageDetails = new MileageDetails();
                // These four keys are required. Every key below is optional and leaves its field
                // untouched when absent.
                mileageDetails.mileageUnit = jsonObjectFetchMileageRate.getString("effective_date");
                mileageDetails.purpose = jsonObjectFetchMileageRate.getString("effective_date_formatted");
                mileageDetails.customer = jsonObjectFetchMileageRate.getString("mileage_rate");
                mileageDetails.startLocation = jsonObjectFetchMileageRate.getString("mileage_rate_formatted");

                if (jsonObjectFetchMileageRate.has("threshold_mileage_rate")) {
                    // The threshold rate goes into vendorName and its formatted form into
                    // vendorId, and each is checked on its own.
                    mileageDetails.vendorName = jsonObjectFetchMileageRate.getString("threshold_mileage_rate");
                }
                if (jsonObjectFetchMileageRate.has("threshold_mileage_rate_formatted")) {
                    mileageDetails.vendorId = jsonObjectFetchMileageRate.getString("threshold_mileage_rate_formatted");
                }

                if (jsonObjectFetchMileageRate.has("mileage_rate_id")) {
                    mileageDetails.endLocation = jsonObjectFetchMileageRate.getString("mileage_rate_id");
                }
                if (jsonObjectFetchMileageRate.has("vehicle_type")) {
                    mileageDetails.notes = jsonObjectFetchMileageRate.getString("vehicle_type");
                }
                if (jsonObjectFetchMileageRate.has("vehicle_type_formatted")) {
                    // vehicle_type_formatted is kept in projectName.
                    mileageDetails.projectName = jsonObjectFetchMileageRate.getString("vehicle_type_formatted");
                }
                if (jsonObjectFetchMileageRate.has("vehicle_id")) {
                    mileageDetails.endTime = jsonObjectFetchMileageRate.getString("vehicle_id");
                }
                // A missing distance_travelled_formatted leaves an empty string in comment.
                mileageDetails.comment = jsonObjectFetchMileageRate.optString("distance_travelled_formatted");
                holder.setMileageRate(mileageDetails);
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
