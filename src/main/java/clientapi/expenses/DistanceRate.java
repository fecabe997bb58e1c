/*
 * Serializable holder for one distance rate, made of a unit, a vehicle type and a numeric rate,
 * filled through setters after construction.
 */
package clientapi.expenses;

import java.io.Serializable;

public final class DistanceRate implements Serializable {
    public String unit;
    public String vehicleType;
    public double rate;

    public DistanceRate () {

    }

    public final void setRate(double rate) {
        this.rate = rate;
    }

    public final void setUnit(String unit) {
        this.unit = unit;
    }

    public final void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    /**
     * Ignores its argument, so every field keeps its default: null strings and a zero rate.
     */
    public DistanceRate(int i) {
    }

    /* A vehicle type of mileage_expense_details, stored as ProviderBatchWriter.writeVehicleTypes reads it. */
    public final void setVehicleTypeName(String value) {
        // Writes unit rather than a field of its own. setVehicleTypeDisplayName and
        // setDistanceTravelled likewise reuse vehicleType and rate, so whichever setter runs last
        // for a field decides its value.
        this.unit = value;
    }

    public final void setVehicleTypeDisplayName(String value) {
        this.vehicleType = value;
    }

    public final void setDistanceTravelled(double value) {
        this.rate = value;
    }
}
