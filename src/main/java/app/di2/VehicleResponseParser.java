/*
 * Turns a vehicle response JSON object into a ResponseHolder. When code is 0 it fills the vehicle,
 * fuel type and engine capacity lists from whichever of those arrays are present, then it stores
 * the message and the numeric code. A missing key, wrong type or unparseable code ends the parse
 * with code 1 and the exception's message. The same holder is mutated and returned by every call,
 * so a list set by one call remains when a later response lacks that array.
 */
package app.di2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import clientapi.expenses.ExpenseQuery;
import clientapi.expenses.FuelType;
import clientapi.expenses.VehicleDetails;

import parser.ResponseParser;

import response.ResponseHolder;

/**
 * Implements the shared ResponseParser contract, always returning a holder rather than throwing
 * for JSON or number errors.
 */
public final class VehicleResponseParser implements ResponseParser {
    /**
     * Holds either a ResponseHolder or the component passed in, depending on the constructor; parse
     * casts it to ResponseHolder, so only the no-argument constructor yields a parser whose parse
     * can succeed.
     */
    public final Object holder;

    public VehicleResponseParser() {
        holder = new ResponseHolder();
    }

    @Override
    public final ResponseHolder parse(JSONObject response) {
        ResponseHolder holder = (ResponseHolder) this.holder;
        try {
            // A missing code key throws JSONException, which yields code 1 below.
            String status = response.getString("code");
            // Lists are read only for a code of "0"; other codes skip straight to message and
            // code.
            if (status.equals("0")) {
                if (response.has("vehicles")) {
                    JSONArray vehiclesArrArray = response.getJSONArray("vehicles");
                    ArrayList<VehicleDetails> vehiclesArray = new ArrayList<>();
                    // The list is built locally and stored only after the loop, so a bad entry
                    // drops the whole vehicle list for this call.
                    int arrayLength = vehiclesArrArray.length();
                    for (int i = 0; i < arrayLength; i++) {
                        VehicleDetails vehicleDetails = new VehicleDetails();
                        JSONObject object = vehiclesArrArray.getJSONObject(i);
                        // Id, name and description are required; a missing one aborts the entire
                        // parse with code 1.
                        vehicleDetails.vehicleId = object.getString("vehicle_id");
                        vehicleDetails.vehicleName = object.getString("vehicle_name");
                        vehicleDetails.description = object.getString("description");
                        // The optional type details are only sent together
                        if (object.has("vehicle_type")) {
                            // optString gives an empty string for any of these keys that is
                            // absent, so only vehicle_type decides whether the block runs.
                            vehicleDetails.vehicleType = object.optString("vehicle_type");
                            vehicleDetails.vehicleTypeFormatted = object.optString("vehicle_type_formatted");
                            vehicleDetails.fuelType = object.optString("fuel_type");
                            vehicleDetails.fuelTypeFormatted = object.optString("fuel_type_formatted");
                            vehicleDetails.engineCapacityRange = object.optString("engine_capacity_range");
                            vehicleDetails.engineCapacityRangeFormatted = object.optString("engine_capacity_range_formatted");
                        }
                        vehiclesArray.add(vehicleDetails);
                    }
                    holder.setVehicleDetailsArrayList(vehiclesArray);
                }
                if (response.has("fuel_types_list")) {
                    JSONArray fuelTypesArray = response.getJSONArray("fuel_types_list");
                    ArrayList fuelTypesList = new ArrayList<>();
                    int arrayLength = fuelTypesArray.length();
                    for (int i = 0; i < arrayLength; i++) {
                        FuelType fuelTypeList = new FuelType(0);
                        JSONObject fuelTypeObject = fuelTypesArray.getJSONObject(i);
                        // Both fuel type keys are required; a missing one aborts the parse like a
                        // bad vehicle entry.
                        fuelTypeList.fuelType = fuelTypeObject.getString("fuel_type_name");
                        fuelTypeList.fuelTypeFormatted = fuelTypeObject.getString("fuel_type_display_name");
                        fuelTypesList.add(fuelTypeList);
                    }
                    holder.setFuelTypeDetailsArrayList(fuelTypesList);
                }
                if (response.has("engine_capacity_ranges_list")) {
                    JSONArray engineCapacityRangesArray = response.getJSONArray("engine_capacity_ranges_list");
                    ArrayList<ExpenseQuery> engineCapacityArray = new ArrayList<>();
                    int arrayLength = engineCapacityRangesArray.length();
                    for (int i = 0; i < arrayLength; i++) {
                        ExpenseQuery engineCapacity = new ExpenseQuery();
                        JSONObject engineCapacityObject = engineCapacityRangesArray.getJSONObject(i);
                        // The capacity name goes into searchText and its display name into sortBy.
                        engineCapacity.searchText = engineCapacityObject.getString("engine_capacity_name");
                        engineCapacity.sortBy = engineCapacityObject.getString("engine_capacity_display_name");
                        engineCapacityArray.add(engineCapacity);
                    }
                    holder.setEngineCapacityDetailsArrayList(engineCapacityArray);
                }
            }
            // Message is required even when code is not 0; without it the parse ends with code 1.
            String message = response.getString("message");
            // A code of "0" becomes 0; a non-numeric code such as "abc" throws
            // NumberFormatException, handled below.
            int parsedCode = Integer.parseInt(response.getString("code"));
            holder.setMessage(message);
            holder.setCode(parsedCode);
            return holder;
        } catch (NumberFormatException e) {
            String localizedMessage = e.getMessage();
            // The exception's message is stored as is, so it may be null, and code 1 marks the
            // failure.
            holder.setMessage(localizedMessage);
            holder.setCode(1);
            return holder;
        } catch (JSONException e) {
            // Same handling for JSON errors; lists already stored by this call stay in the holder.
            String localizedMessage = e.getMessage();
            holder.setMessage(localizedMessage);
            holder.setCode(1);
            return holder;
        }
    }

    public VehicleResponseParser(Object component) {
        this.holder = component;
    }

}
