package mileage.viewmodel

import app.base.viewmodel.BaseUiState
import app.error.ErrorState2
import com.zoho.mileage_tracker_library.modules.workhour.data.model.WorkSchedules

/**
 * The copy calls the work-hour view model makes on its states: each argument left out keeps the
 * current value, as the states' own copy(…, mask) does.
 */
fun AddWorkHourUiState.copy(
    details: WorkSchedules? = this.details,
    workHourList: List<WorkSchedules>? = this.workHourList,
    apiState: BaseUiState = this.apiState,
    fieldError: FieldError = this.fieldError,
    isListRefreshing: Boolean = this.isListRefreshing
) = AddWorkHourUiState(details, workHourList, apiState, fieldError, isListRefreshing)

fun FieldError.copy(
    workDayError: String? = this.workDayError,
    startTimeError: String? = this.startTimeError,
    endTimeError: String? = this.endTimeError,
    workTimeError: String? = this.workTimeError
) = FieldError(workDayError, startTimeError, endTimeError, workTimeError)

fun BaseUiState.copy(
    isLoading: Boolean = this.isLoading,
    errorState: ErrorState2? = this.errorState2,
    isDetailsSavedOrDeleted: Boolean = this.isDetailsSavedOrDeleted,
    toastMessage: String? = this.toastMessage
) = BaseUiState(entityID, isLoading, errorState, isDetailsSavedOrDeleted, toastMessage, isRefreshNeeded, progressDialogContent)
