/*
 * Immutable screen state for adding a vehicle: the vehicle being edited, the loaded vehicle list,
 * the request status held in a BaseUiState, and the per-field validation errors. Updates never
 * change an instance; the static copy builds a new one, keeping the fields its bit mask selects
 * and always carrying fieldError over unchanged. equals, hashCode and toString cover the same four
 * fields in the same order.
 */
package addvehicle;

import com.zoho.mileage_tracker_library.modules.vehicle.data.model.Vehicle;
import com.zoho.mileage_tracker_library.modules.vehicle.data.model.VehicleList;

import java.io.Serializable;

import app.base.viewmodel.BaseUiState;

import app.kotlin.l_2;

public final class AddVehicleUiState implements Serializable {

    /**
     * May be null; the no-argument constructor leaves it null.
     */
    public final Vehicle details;
    public final VehicleList vehicleList;
    public final BaseUiState apiState;
    public final FieldError fieldError;

    /**
     * Mask 15 has bit 1 set, so the passed null is discarded and details ends up null either way.
     */
    public AddVehicleUiState() {
        this(null, 15);
    }

    // Each set bit in i keeps the current value of the matching field instead of the passed one.
    public static AddVehicleUiState copy(final AddVehicleUiState addVehicleUiState, Vehicle details, VehicleList vehicleList, BaseUiState apiState, int i) {
        if ((i & 1) != 0) {
            details = addVehicleUiState.details;
        }
        if ((i & 2) != 0) {
            vehicleList = addVehicleUiState.vehicleList;
        }
        if ((i & 4) != 0) {
            apiState = addVehicleUiState.apiState;
        }
        // fieldError has no parameter, so bit 8 has no effect here; for example mask 11 (bits 1, 2
        // and 8) replaces only apiState, and mask 15 returns a state equal to the source.
        final FieldError fieldError = addVehicleUiState.fieldError;
        l_2.g(apiState, "apiState");
        l_2.g(fieldError, "fieldError");
        return new AddVehicleUiState(details, vehicleList, apiState, fieldError);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AddVehicleUiState)) {
            return false;
        }
        final AddVehicleUiState addVehicleUiState = (AddVehicleUiState) o;
        Vehicle details = addVehicleUiState.details;
        if (!l_2.b(this.details, details)) {
            return false;
        }
        if (!l_2.b(vehicleList, addVehicleUiState.vehicleList)) {
            return false;
        }
        if (!l_2.b(apiState, addVehicleUiState.apiState)) {
            return false;
        }
        if (!l_2.b(fieldError, addVehicleUiState.fieldError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Vehicle details = this.details;
        // details and vehicleList are the only fields given 0 when null; apiState and fieldError
        // have hashCode called on them directly.
        int i = (details == null ? 0 : details.hashCode()) * 31;
        VehicleList vehicleList = this.vehicleList;
        int i2 = (i + (vehicleList != null ? vehicleList.hashCode() : 0)) * 31;
        int i3 = (apiState.hashCode() + i2) * 31;
        return fieldError.hashCode() + i3;
    }

    @Override
    public final String toString() {
        return "AddVehicleUiState(details=" + details + ", vehicleList=" + vehicleList + ", apiState=" + apiState + ", fieldError=" + fieldError + ")";
    }

    public AddVehicleUiState(Vehicle details, VehicleList vehicleList, BaseUiState apiState, FieldError fieldError) {
        l_2.g(apiState, "apiState");
        l_2.g(fieldError, "fieldError");
        this.details = details;
        this.vehicleList = vehicleList;
        this.apiState = apiState;
        this.fieldError = fieldError;
    }

    /**
     * Only bit 1 of i is read, and when set the vehicle is discarded; the view model passes 14,
     * whose bit 1 is clear, so its vehicle is kept.
     */
    public AddVehicleUiState(Vehicle vehicle, int i) {
        this((i & 1) != 0 ? null : vehicle, null, new BaseUiState(0), new FieldError(null));
    }
}
