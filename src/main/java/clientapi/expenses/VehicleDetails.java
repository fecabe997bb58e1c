/*
 * Serializable record of a vehicle: id, name, description, type, registration, make, model,
 * odometer reading, fuel and engine capacity details, their display names and owner. toJson turns
 * it into the JSON string sent for a vehicle, writing only some of these fields and dropping empty
 * optional ones. The fuel fields go out only when hasFuelDetails is set. A second group of setters
 * fills the same fields from the edit page's vehicle list.
 */
package clientapi.expenses;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class VehicleDetails implements Serializable {
    public String vehicleId;

    public String vehicleName;

    public String description;

    public String vehicleType;

    public String registrationNumber;
    public String make;
    public String model;

    /**
     * Written by both setOdometerReading and setDistanceTravelled; toJson never sends it.
     */
    public double odometerReading;

    public String fuelType;

    public String engineCapacityRange;

    /** The names the vehicle's type, fuel type and engine capacity are shown by (the list's "…_formatted" values). */
    public String vehicleTypeFormatted;
    public String fuelTypeFormatted;
    public String engineCapacityRangeFormatted;
    public String ownerName;

    /**
     * Gates fuel_type and engine_capacity_range in toJson. It is false by default and no setter in
     * this class changes it.
     */
    public boolean hasFuelDetails;

    public VehicleDetails() {
    }

    /**
     * For example, with vehicleName "Car", description "Daily" and nothing else set, the result
     * carries only vehicle_name and description. The id, type and fuel keys are skipped because
     * TextUtils.isEmpty treats null and empty strings alike.
     */
    public final String toJson() throws JSONException {
        JSONObject vehicleDetailJson = new JSONObject();
        // A null or empty id is omitted, so a vehicle with no id is sent without vehicle_id.
        if (!TextUtils.isEmpty(this.vehicleId)) {
            vehicleDetailJson.put("vehicle_id", this.vehicleId);
        }
        // Name and description are written unconditionally, unlike the optional keys around them.
        vehicleDetailJson.put("vehicle_name", this.vehicleName);
        vehicleDetailJson.put("description", this.description);
        if (!TextUtils.isEmpty(this.vehicleType)) {
            vehicleDetailJson.put("vehicle_type", this.vehicleType);
        }
        // Fuel keys go out only when hasFuelDetails is true and each value is non-empty.
        // Registration, make, model, odometer, owner, mileage type and the formatted names never
        // reach the JSON.
        if (this.hasFuelDetails) {
            if (!TextUtils.isEmpty(this.fuelType)) {
                vehicleDetailJson.put("fuel_type", this.fuelType);
            }
            if (!TextUtils.isEmpty(this.engineCapacityRange)) {
                vehicleDetailJson.put("engine_capacity_range", this.engineCapacityRange);
            }
        }
        String result = vehicleDetailJson.toString();
        return result;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setOdometerReading(double odometerReading) {
        this.odometerReading = odometerReading;
    }

    public final void setEngineCapacityRange(String engineCapacityRange) {
        this.engineCapacityRange = engineCapacityRange;
    }

    public final void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public final void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public final void setMake(String make) {
        this.make = make;
    }

    public final void setModel(String model) {
        this.model = model;
    }

    public final void setVehicleId(final String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public final void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public final void setVehicleType(final String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public final void setRegistrationNumber(final String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    /**
     * Ignores its argument and sets nothing.
     */
    public VehicleDetails(int i) {
    }

    /* The edit page's vehicles_list entries: the distance travelled is the odometer reading. */
    /** The vehicle's mileage type (the list's mileage_type). */
    public String mileageType;

    public final void setMileageType(String value) {
        this.mileageType = value;
    }

    public final void setDistanceTravelled(double value) {
        this.odometerReading = value;
    }

    public final void setVehicleTypeFormatted(String value) {
        this.vehicleTypeFormatted = value;
    }

    public final void setFuelTypeFormatted(String value) {
        this.fuelTypeFormatted = value;
    }

    /**
     * Writes engineCapacityRange, so a value from the list is sent by toJson as
     * engine_capacity_range whenever hasFuelDetails is true.
     */
    public final void setEngineCapacity(String value) {
        this.engineCapacityRange = value;
    }

    public final void setEngineCapacityFormatted(String value) {
        this.engineCapacityRangeFormatted = value;
    }
}
