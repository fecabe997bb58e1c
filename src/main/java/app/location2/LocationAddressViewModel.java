/*
 * Holds the address-autocomplete UI state in a StateFlow and updates it from the base view model's
 * request results and loading signals. Only requests tagged 3012 change the content. A success
 * stores the returned list and rebuilds the API state. An error keeps the list and puts the error
 * details into the API state. Any other tag writes back a copy with the same fields. Every update
 * is a read, build, compareAndSet loop, so an update built from a stale value is retried rather
 * than overwriting a newer one.
 */
package app.location2;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelKt;

import api.ApiResult;

import app.base.viewmodel.BaseUiState;
import app.base.viewmodel.BaseViewModel;
import app.tracking.LocationRepository;

import com.zoho.mileage_tracker_library.modules.locationbased.data.model.LocationAddressList;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class LocationAddressViewModel extends BaseViewModel {
    public final LocationRepository locationRepository;
    public final SavedStateHandle savedStateHandle;
    public final MutableStateFlow mutableUiState;
    /**
     * Same object as mutableUiState under a second name, so a write through either is seen through
     * both.
     */
    public final MutableStateFlow uiState;

    public LocationAddressViewModel(LocationRepository locationRepo, SavedStateHandle savedStateHandle) {
        super();
        locationRepository = locationRepo;
        this.savedStateHandle = savedStateHandle;
        LocationAddressList list;
        // Starts from the list saved under "details" in the SavedStateHandle, or from an empty
        // LocationAddressList(null) when none is saved. Mask 6 leaves bit 1 clear, so that list is
        // kept, and the API state starts as BaseUiState(0).
        mutableUiState = StateFlowKt.MutableStateFlow(new LocationAddressUiState(
                (list = (LocationAddressList) savedStateHandle.get("details")) == null
                        ? new LocationAddressList(null) : list, 6));
        uiState = mutableUiState;
        // The init task is created only after both flows are assigned. The scope is the view
        // model's own and is cancelled when the view model is cleared.
        du.e_2.d(ViewModelKt.getViewModelScope(this), null, null, new LocationAddressInitTask(this, null), 3);
    }

    @Override
    public final Object handleRequestError(ApiResult.ApiResultError error, int apiTag,
            HashMap<String, Object> parameters, Continuation<? super Unit> continuation) {
        // For tag 3012, mask 3 keeps the current list and takes a new API state from
        // BaseUiState.copy with error.details. Any other tag passes mask 7, which gives a copy
        // with the same fields.
        MutableStateFlow stateFlow;
        Object expected;
        LocationAddressUiState state;
        // Retries until the new state is swapped in atomically.
        do {
            // The replacement is rebuilt from the freshly read value on every pass, because it is
            // computed inside the while condition.
            stateFlow = this.mutableUiState;
            Object value;
            expected = value = stateFlow.getValue();
            state = (LocationAddressUiState) value;
        } while (!stateFlow.compareAndSet(expected,
                apiTag == 3012
                        ? LocationAddressUiState.copy(state, null,
                                BaseUiState.copy(state.apiState, null, false, error.details, false, null, null, null, 121), 3)
                        : LocationAddressUiState.copy(state, null, null, 7)));
        return Unit.INSTANCE;
    }

    @Override
    public final Object handleRequestSuccess(ApiResult.ApiResultSuccess<?> apiResult, int apiTag,
            HashMap<String, Object> parameters, Continuation<? super Unit> continuation) {
        // data may be of any type. Only a LocationAddressList is used; anything else, null
        // included, becomes an empty LocationAddressList(null).
        Object data = apiResult.data;
        MutableStateFlow stateFlow;
        Object expected;
        LocationAddressUiState state;
        do {
            stateFlow = this.mutableUiState;
            Object value;
            expected = value = stateFlow.getValue();
            LocationAddressUiState current = (LocationAddressUiState) value;
            if (apiTag == 3012) {
                LocationAddressList list;
                if (data instanceof LocationAddressList) {
                    list = (LocationAddressList) data;
                } else {
                    list = null;
                }
                if (list == null) {
                    list = new LocationAddressList(null);
                }
                // Mask 2 uses both arguments as given, so the new list replaces the old one along
                // with the rebuilt API state.
                state = LocationAddressUiState.copy(current, list,
                        BaseUiState.copy(current.apiState, null, false, null, false, null, null, null, 125), 2);
            } else {
                // Other tags leave the state's content as it was.
                state = LocationAddressUiState.copy(current, null, null, 7);
            }
        } while (!stateFlow.compareAndSet(expected, state));
        return Unit.INSTANCE;
    }

    @Override
    public final void setLoading(String apiName, boolean loading, boolean addToList) {
        // Only the start of loading changes the state; a false value returns without touching it.
        if (loading) {
            MutableStateFlow stateFlow;
            Object expected;
            LocationAddressUiState state;
            do {
                // Mask 3 keeps the current list and rebuilds the API state, passing addToList on
                // to BaseUiState.copy.
                stateFlow = this.mutableUiState;
                Object value;
                expected = value = stateFlow.getValue();
                state = (LocationAddressUiState) value;
            } while (!stateFlow.compareAndSet(expected, LocationAddressUiState.copy(state, null,
                    BaseUiState.copy(state.apiState, null, addToList, null, false, null, null, null, 125), 3)));
        }
    }
}
