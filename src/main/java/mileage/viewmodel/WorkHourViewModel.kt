/*
 * Keeps the work hour screens' state in one state flow and changes it from three sources: API
 * results, local repository flows collected in the view model scope, and UI events passed through
 * reduce. Requests go through sendApiRequest with a code (3005 list, 3006 details, 3007 create or
 * update, 3008 delete), and handleRequestSuccess and handleRequestError pick their branch by that
 * code. The list itself comes from the local table flow, while the list API call only clears the
 * refresh flag on success. Every write uses update with copy, so each change is applied atomically
 * to the latest state.
 */
package mileage.viewmodel

import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.workhour.WorkHourRepo
import com.zoho.mileage_tracker_library.modules.workhour.data.model.WorkHourJSON
import com.zoho.mileage_tracker_library.modules.workhour.data.model.WorkSchedules
import com.zoho.mileage_tracker_library.modules.workhour.data.model.toWorkSchedules
import app.result.ApiResult
import schedule.events.ScheduleEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Request code for the list call; together with the codes in the other viewmodel files it picks
 * the branch in both result handlers.
 */
const val WORK_HOUR_LIST = 3005

class WorkHourViewModel(
    val workHourRepo: WorkHourRepo
) : BaseViewModel() {

    //<editor-fold desc="Ui State">
    @JvmField
    val mutableState = MutableStateFlow(AddWorkHourUiState())

    /** The same state flow, under the name the work hour screens write it by. */
    @JvmField
    val mutableUiState = mutableState
    /**
     * Read-only view of the same flow for observers.
     */
    @JvmField
    val uiState: StateFlow<AddWorkHourUiState> = mutableState


    override suspend fun handleRequestSuccess(
        result: ApiResult.ApiResultSuccess<*>,
        requestCode: Int,
        metaData: HashMap<String, Any?>?
    ) {
        val data = result.data
        // Unknown request codes return the state unchanged.
        mutableState.update { state ->
            when (requestCode) {
                WORK_HOUR_LIST -> {
                    // Only the refresh flag changes; the list itself arrives through
                    // getWorkScheduleList.
                    state.copy(isListRefreshing = false)
                }

                // A save puts the server's message into the toast (null when data isn't a
                // WorkHourJSON) and raises isDetailsSavedOrDeleted, which the Idle event lowers
                // again.
                WORK_HOUR_CREATE_OR_UPDATE -> {
                    state.copy(
                        apiState = state.apiState.copy(
                            toastMessage = (data as? WorkHourJSON)?.message, isDetailsSavedOrDeleted = true
                        ),
                    )
                }

                // A delete sets the same two fields as a save.
                WORK_HOUR_DELETE -> {
                    state.copy(
                        apiState = state.apiState.copy(
                            toastMessage = (data as? WorkHourJSON)?.message, isDetailsSavedOrDeleted = true
                        ),
                    )
                }

                WORK_HOUR_DETAILS -> {
                    // A missing result, a non-WorkHourJSON result or a null workSchedules falls
                    // back to an empty WorkSchedules, so details is non-null after this branch.
                    val workSchedule = (data as? WorkHourJSON)?.workSchedules ?: WorkSchedules()
                    state.copy(details = workSchedule)
                }

                else -> state
            }
        }

    }

    override suspend fun handleRequestError(
        exception: ApiResult.ApiResultError,
        requestCode: Int,
        metaData: HashMap<String, Any?>?
    ) {
        mutableState.update { state ->
            val error = exception.errorState
            when (requestCode) {
                WORK_HOUR_CREATE_OR_UPDATE -> {
                    // Code 1014 is routed to the work-time field error through reduce instead of
                    // apiState, whose loading and error fields are left as they were.
                    if (error.errorCode == 1014) {
                        reduce(ScheduleEvent.WorkTimeErrorUpdated(error.message))
                        state
                    } else {
                        state.copy(
                            apiState = state.apiState.copy(
                                isLoading = false,
                                errorState = error
                            )
                        )
                    }
                }

                // Delete errors stop loading and store the error, but leave the refresh flag
                // alone.
                WORK_HOUR_DELETE -> {
                    state.copy(
                        apiState = state.apiState.copy(
                            isLoading = false,
                            errorState = error
                        )
                    )
                }

                else -> {
                    // Any other code, including the list (3005) and details (3006), also clears
                    // isListRefreshing so a failed pull-to-refresh doesn't leave the indicator
                    // spinning.
                    state.copy(
                        apiState = state.apiState.copy(
                            isLoading = false,
                            errorState = error
                        ),
                        isListRefreshing = false
                    )
                }
            }
        }
    }

    /**
     * Removes only errorState; loading, toast and saved flags stay as they are.
     */
    fun clearError() {
        mutableState.update { state ->
            state.copy(apiState = state.apiState.copy(errorState = null))
        }
    }

    override fun setLoading(requestCode: String?, isLoadingShow: Boolean, isLoading: Boolean) {
        // When isLoadingShow is false the call changes nothing, so requests sent without
        // showLoading never touch isLoading.
        if (isLoadingShow) {
            mutableState.update { state ->
                state.copy(apiState = state.apiState.copy(isLoading = isLoading))
            }
        }
    }

    //</editor-fold>

    //<editor-fold  desc="Work Hour List">

    private var workHourListJob: Job? = null

    fun getWorkHourList(orgId: String, forceRefresh: Boolean) {
        // A plain refresh (forceRefresh false) raises isListRefreshing and sends the request with
        // showLoading false; a forced load skips the flag and shows the loader instead. Either way
        // a successful list call clears the flag.
        if (!forceRefresh) {
            mutableState.update { it.copy(isListRefreshing = true) }
        }
        // The local collector starts only while workHourList is null, on the first load or after
        // the Cleared event, so repeated calls don't stack collectors; cancel drops an earlier job
        // that hasn't emitted yet.
        if (mutableState.value.workHourList == null) {
            workHourListJob?.cancel()
            workHourListJob = viewModelScope.launch {
                // Each emission from the local table replaces the whole list, and null rows or
                // rows that convert to null are dropped.
                workHourRepo.getWorkScheduleList(orgId).collect { list ->
                    mutableState.update { it.copy(workHourList = list.mapNotNull { entity -> entity?.toWorkSchedules() }) }
                }
            }
        }
        // The network request runs on every call, whether or not a collector was started.
        sendApiRequest(
            code = WORK_HOUR_LIST,
            showLoading = forceRefresh
        ) {
            workHourRepo.getWorkHourList(orgId)
        }
    }


    /** The list screen's load: the work hours of the org (forceRefresh shows the loader). */
    fun loadWorkHours(orgId: String, forceRefresh: Boolean) = getWorkHourList(orgId, forceRefresh)

    /** The schedule screen's load, the same list. */
    fun loadWorkSchedules(orgId: String, forceRefresh: Boolean) = getWorkHourList(orgId, forceRefresh)

    /**
     * The creation screen's load of one saved schedule: its row in the org's local table becomes the
     * details being edited (an empty schedule when the row is gone).
     */
    fun loadWorkHour(orgId: String, scheduleId: String) {
        viewModelScope.launch {
            // Only the first emission of the org's table is read, and its ruleId is matched
            // against scheduleId, so later changes to that row don't reach details.
            val entity = workHourRepo.getWorkScheduleList(orgId).first().firstOrNull { it?.ruleId == scheduleId }
            mutableState.update { it.copy(details = entity?.toWorkSchedules() ?: WorkSchedules()) }
        }
    }

    /** The error dialog has been shown: the error is cleared so that it is shown once. */
    fun dialogIsShown() = clearError()

    //</editor-fold>

    //<editor-fold  desc="Event Reducer">
    /** Drive ALL transitions through a single place */
    fun reduce(event: ScheduleEvent) {
        // Start time, end time and work day edits change details only when it exists (the ?.copy
        // does nothing on null) and clear that field's error; RuleIdChanged instead starts from an
        // empty WorkSchedules when details is null. Reset only turns off canTrackOutsideWorkHours,
        // Cleared nulls the list so the next getWorkHourList restarts collection, and Idle lowers
        // the saved-or-deleted flag after the screen has reacted to it.
        when (event) {
            is ScheduleEvent.StartTimeChanged -> mutableState.update { state ->
                state.copy(
                    details = state.details?.copy(startTime = event.data),
                    fieldError = state.fieldError.copy(startTimeError = null)
                )
            }

            is ScheduleEvent.EndTimeChanged -> mutableState.update { state ->
                state.copy(
                    details = state.details?.copy(endTime = event.data),
                    fieldError = state.fieldError.copy(endTimeError = null)
                )
            }

            is ScheduleEvent.WorkDaysChanged -> mutableState.update { state ->
                state.copy(
                    details = state.details?.copy(workDays = event.data),
                    fieldError = state.fieldError.copy(workDayError = null)
                )
            }

            is ScheduleEvent.RuleIdChanged -> mutableState.update { state ->
                state.copy(
                    details = (state.details ?: WorkSchedules()).copy(ruleId = event.id)
                )
            }

            is ScheduleEvent.Reset -> mutableState.update { state ->
                state.copy(details = state.details?.copy(canTrackOutsideWorkHours = false))
            }

            is ScheduleEvent.WorkTimeErrorUpdated -> mutableState.update { state ->
                state.copy(fieldError = state.fieldError.copy(workTimeError = event.msg))
            }

            is ScheduleEvent.Cleared -> mutableState.update { state ->
                state.copy(workHourList = null)
            }

            is ScheduleEvent.Idle -> mutableState.update { state ->
                state.copy(apiState = state.apiState.copy(isDetailsSavedOrDeleted = false))
            }
        }
    }
    //</editor-fold>
}
