/*
 * Immutable screen state holding the selected work schedule, the schedule list, the API call
 * state, per-field errors and a list-refresh flag. A change is made by building a new instance
 * with copy, whose bitmask picks which fields carry over from the old state. equals compares the
 * four object fields with l_2.b and the flag directly, and hashCode combines the same five fields.
 */
package mileage.viewmodel;

import com.zoho.mileage_tracker_library.modules.workhour.data.model.WorkSchedules;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.base.viewmodel.BaseUiState;

import app.kotlin.l_2;

public final class AddWorkHourUiState implements Serializable {
    public final WorkSchedules details;
    public final List<WorkSchedules> workHourList;
    public final BaseUiState apiState;
    public final FieldError fieldError;
    public final boolean isListRefreshing;

    public AddWorkHourUiState() {
        // Uses the int constructor's defaults.
        this(0);
    }

    public AddWorkHourUiState(WorkSchedules workSchedules, List<WorkSchedules> list, BaseUiState apiState, FieldError fieldError, boolean isListRefreshing) {
        this.details = workSchedules;
        this.workHourList = list;
        this.apiState = apiState;
        this.fieldError = fieldError;
        this.isListRefreshing = isListRefreshing;
    }

    public AddWorkHourUiState(int i) {
        // Defaults: no selected schedule, a null list, BaseUiState(0), a FieldError with all four
        // messages null, and not refreshing.
        this(null, null, new BaseUiState(0), new FieldError(null, null, null, null), false);
    }

    // Each set bit of mask keeps the matching field of state instead of the given value.
    public static AddWorkHourUiState copy(AddWorkHourUiState state, WorkSchedules details, ArrayList workHourlist, BaseUiState apiState, FieldError fieldError, boolean isListRefreshing, int mask) {
        // For example, mask 13 (1|4|8) keeps details, apiState and fieldError from state and takes
        // the passed list and refresh flag; bit 0x10 would keep state's flag too.
        WorkSchedules newDetails = (mask & 1) != 0 ? state.details : details;
        List newWorkHourList = (mask & 2) != 0 ? state.workHourList : workHourlist;
        BaseUiState newApiState = (mask & 4) != 0 ? state.apiState : apiState;
        FieldError newFieldError = (mask & 8) != 0 ? state.fieldError : fieldError;
        boolean newIsListRefreshing = (mask & 0x10) != 0 ? state.isListRefreshing : isListRefreshing;
        return new AddWorkHourUiState(newDetails, newWorkHourList, newApiState, newFieldError, newIsListRefreshing);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AddWorkHourUiState)) return false;
        AddWorkHourUiState that = (AddWorkHourUiState) other;
        if (!l_2.b(this.details, that.details)) return false;
        if (!l_2.b(this.workHourList, that.workHourList)) return false;
        if (!l_2.b(this.apiState, that.apiState)) return false;
        if (!l_2.b(this.fieldError, that.fieldError)) return false;
        return this.isListRefreshing == that.isListRefreshing;
    }

    @Override
    public int hashCode() {
        // details and workHourList hash to 0 when null, but apiState and fieldError are hashed
        // directly, so they must be non-null here.
        int result = details != null ? details.hashCode() : 0;
        result = 31 * result + (workHourList != null ? workHourList.hashCode() : 0);
        result = 31 * result + apiState.hashCode();
        result = 31 * result + fieldError.hashCode();
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        result = 31 * result + Boolean.hashCode(isListRefreshing);
        return result;
    }

    @Override
    public String toString() {
        return "AddWorkHourUiState(details=" + details + ", workHourList=" + workHourList +
                ", apiState=" + apiState + ", fieldError=" + fieldError +
                ", isListRefreshing=" + isListRefreshing + ")";
    }
}
