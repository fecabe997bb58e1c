/*
 * Keeps the add-vehicle screen state in one observable holder, reachable as both _uiState and
 * uiState, and rewrites it as requests report progress, success or failure. The constructor seeds
 * the state from a vehicle saved under "details", or a blank Vehicle, and then starts
 * InitialLoadCoroutine. Request callbacks are routed by an integer code: 3001 fills the vehicle
 * list, 3002 replaces the vehicle details, and 3003 and 3004 update the request status. Every
 * update reads the current state, derives a new one with AddVehicleUiState.copy, and repeats the
 * read and derivation while h returns false.
 */
package addvehicle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelKt;

import com.zoho.mileage_tracker_library.modules.vehicle.data.model.Vehicle;
import com.zoho.mileage_tracker_library.modules.vehicle.data.model.VehicleJSON;
import com.zoho.mileage_tracker_library.modules.vehicle.data.model.VehicleList;

import api.ApiResult.ApiResultError;
import api.ApiResult.ApiResultSuccess;

import app.base.viewmodel.BaseUiState;
import app.base.viewmodel.BaseViewModel;

import kotlin.Unit;

import app.dispatch.e_2;

import gu.x0_2;
import gu.y0_2;

import ht.d_2;

import java.util.HashMap;

import app.kotlin.l_2;

import vehicle.VehicleRepository;

public final class AddVehicleViewModel extends BaseViewModel {

    public final SavedStateHandle savedStateHandle;
    public final VehicleRepository vehicleRepo;

    public final x0_2 _uiState;
    /**
     * Assigned the same holder as _uiState, not a separate one.
     */
    public final x0_2 uiState;

    public AddVehicleViewModel(final VehicleRepository vehicleRepo, final SavedStateHandle savedStateHandle) {
        l_2.g(vehicleRepo, "vehicleRepo");
        l_2.g(savedStateHandle, "savedStateHandle");
        this.vehicleRepo = vehicleRepo;
        this.savedStateHandle = savedStateHandle;
        // A missing entry falls back to a Vehicle built from defaults, so details is non-null at
        // the start.
        final Vehicle details = (Vehicle) savedStateHandle.get("details");
        final x0_2 _uiState = y0_2.a(new AddVehicleUiState(details == null
                ? new Vehicle(null, null, null, null, null, false, false, null, 255, null) : details, 14));
        this._uiState = _uiState;
        uiState = _uiState;
        // Runs last, after both state fields are assigned; the coroutine receives this view model.
        e_2.d(ViewModelKt.getViewModelScope(this), null, null, new InitialLoadCoroutine(this, null), 3);
    }

    @Override
    public final Object handleRequestError(final ApiResultError apiResultError, final int i, final HashMap<String, Object> map, final d_2<? super u_2> continuation) {
        // Only request code 3003 changes anything: its apiState is copied with the error's message
        // and false, under mask 11 so details and vehicleList stay. Any other code copies with
        // mask 15, leaving the state equal to before.
        x0_2 _uiState;
        Object value;
        AddVehicleUiState addVehicleUiState;
        // Each pass re-reads the state, so the new state is built from the same value that is
        // handed to h.
        do {
            _uiState = this._uiState;
            value = _uiState.getValue();
            addVehicleUiState = (AddVehicleUiState) value;
        } while (!_uiState.h(value, (i == 3003) ? AddVehicleUiState.copy(addVehicleUiState, null, null, BaseUiState.copy(addVehicleUiState.apiState, null, false, apiResultError.message, false, null, null, null, 121), 11) : AddVehicleUiState.copy(addVehicleUiState, null, null, null, 15)));
        return u_2.a;
    }

    @Override
    public final Object handleRequestSuccess(final ApiResultSuccess<?> apiResultSuccess, final int i, final HashMap<String, Object> map, final d_2<? super u_2> continuation) {
        // Read once outside the loop; only the state is re-read on each pass, and the switch runs
        // again each time.
        final Object data = apiResultSuccess.data;
        x0_2 _uiState;
        Object value;
        AddVehicleUiState addVehicleUiState2;
        do {
            _uiState = this._uiState;
            value = _uiState.getValue();
            AddVehicleUiState addVehicleUiState = (AddVehicleUiState) value;
            switch (i) {
                case 3001:
                    VehicleList vehicleList;
                    // Data of any other type, or null, yields an empty VehicleList rather than
                    // null; mask 13 replaces only vehicleList.
                    if (data instanceof VehicleList) {
                        vehicleList = (VehicleList) data;
                    } else {
                        vehicleList = null;
                    }
                    if (vehicleList == null) {
                        vehicleList = new VehicleList();
                    }
                    addVehicleUiState2 = AddVehicleUiState.copy(addVehicleUiState, null, vehicleList, null, 13);
                    break;
                case 3002:
                    final VehicleJSON vehicleJSON;
                    if (data instanceof VehicleJSON) {
                        vehicleJSON = (VehicleJSON) data;
                    } else {
                        vehicleJSON = null;
                    }
                    Vehicle vehicle;
                    // Falls back to a default Vehicle when data is not a VehicleJSON or carries no
                    // mileage vehicle; mask 14 replaces only details.
                    if (vehicleJSON == null || (vehicle = vehicleJSON.getMileage_vehicle()) == null) {
                        vehicle = new Vehicle(null, null, null, null, null, false, false, null, 255, null);
                    }
                    addVehicleUiState2 = AddVehicleUiState.copy(addVehicleUiState, vehicle, null, null, 14);
                    break;
                case 3003:
                    dt.l_2 pair;
                    if (data instanceof dt.l_2) {
                        pair = (dt.l_2) data;
                    } else {
                        pair = null;
                    }
                    // The pair's r and s components are cast to String and passed to
                    // BaseUiState.copy together with true; mask 11 replaces only apiState.
                    final BaseUiState apiState = addVehicleUiState.apiState;
                    String s;
                    if (pair != null) {
                        s = (String) pair.s;
                    } else {
                        s = null;
                    }
                    String s2;
                    if (pair != null) {
                        s2 = (String) pair.r;
                    } else {
                        s2 = null;
                    }
                    addVehicleUiState2 = AddVehicleUiState.copy(addVehicleUiState, null, null, BaseUiState.copy(apiState, s2, false, null, true, s, null, null, 102), 11);
                    break;
                case 3004:
                    String s3;
                    // A non-String result passes null; Boolean.TRUE and true go with it into the
                    // new apiState.
                    if (data instanceof String) {
                        s3 = (String) data;
                    } else {
                        s3 = null;
                    }
                    addVehicleUiState2 = AddVehicleUiState.copy(addVehicleUiState, null, null, BaseUiState.copy(addVehicleUiState.apiState, null, false, null, true, s3, Boolean.TRUE, null, 71), 11);
                    break;
                default:
                    // Unknown codes keep every field, so the state compares equal to before.
                    addVehicleUiState2 = AddVehicleUiState.copy(addVehicleUiState, null, null, null, 15);
                    break;
            }
        } while (!_uiState.h(value, addVehicleUiState2));
        return u_2.a;
    }

    @Override
    public final void setLoading(final String s, final boolean shouldUpdate, final boolean isLoading) {
        // When shouldUpdate is false nothing is written; otherwise isLoading is copied into
        // apiState and, through mask 11, only apiState is replaced.
        if (shouldUpdate) {
            x0_2 _uiState;
            Object value;
            AddVehicleUiState addVehicleUiState;
            do {
                _uiState = this._uiState;
                value = _uiState.getValue();
                addVehicleUiState = (AddVehicleUiState) value;
            } while (!_uiState.h(value, AddVehicleUiState.copy(addVehicleUiState, null, null, BaseUiState.copy(addVehicleUiState.apiState, null, isLoading, null, false, null, null, null, 125), 11)));
        }
    }
}
