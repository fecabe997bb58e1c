/*
 * Immutable UI state for address autocomplete that pairs the current address list with the API
 * state. It offers Kotlin data-class style copy, equals, hashCode and toString. Equality and
 * hashing depend only on the list and the API state. toString always prints a selectedAddresses
 * slot as null.
 */
package app.location2;

import app.base.viewmodel.BaseUiState;

import com.zoho.mileage_tracker_library.modules.locationbased.data.model.LocationAddressList;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class LocationAddressUiState implements Serializable {
    public final LocationAddressList autocompleteList;
    public final BaseUiState apiState;

    public LocationAddressUiState() {
        // Mask 7 has bit 1 set, so the default state has a null list and a new BaseUiState(0).
        this(null, 7);
    }

    // Bits of mask mark the arguments that are taken from the given state.
    public static LocationAddressUiState copy(LocationAddressUiState state, LocationAddressList autocompleteList,
            BaseUiState apiState, int mask) {
        // Example: mask 3 has bit 1 set and bit 4 clear, so the list comes from state and apiState
        // is the argument. Mask 2 sets neither bit, so both arguments are used. Mask 7 sets both,
        // giving a new object with the same fields.
        if ((mask & 1) != 0) {
            autocompleteList = state.autocompleteList;
        }
        if ((mask & 4) != 0) {
            apiState = state.apiState;
        }
        return new LocationAddressUiState(autocompleteList, apiState);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LocationAddressUiState)) {
            return false;
        }
        LocationAddressUiState other = (LocationAddressUiState) o;
        LocationAddressList otherList = other.autocompleteList;
        if (!Intrinsics.areEqual(this.autocompleteList, otherList)) {
            return false;
        }
        if (!Intrinsics.areEqual(null, null)) {
            return false;
        }
        if (!Intrinsics.areEqual(apiState, other.apiState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        LocationAddressList list = this.autocompleteList;
        // 961 is 31 times 31. The list's hash is multiplied past a middle slot that adds 0, and
        // then the API state's hash is added; a null list counts as 0.
        int result = (list == null ? 0 : list.hashCode()) * 961;
        return apiState.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "LocationAddressUiState(autocompleteList=" + autocompleteList + ", selectedAddresses=null, apiState="
                + apiState + ")";
    }

    public LocationAddressUiState(LocationAddressList autocompleteList, BaseUiState apiState) {
        this.autocompleteList = autocompleteList;
        this.apiState = apiState;
    }

    // Bit 1 of mask leaves the list empty; the api state always starts fresh.
    public LocationAddressUiState(LocationAddressList autocompleteList, int mask) {
        this((mask & 1) != 0 ? null : autocompleteList, new BaseUiState(0));
    }
}
