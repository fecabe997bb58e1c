/*
 * Holds the work-hour screen state in one AddWorkHourUiState StateFlow and changes it only through
 * copy-based updates. Field edits come in through onItemEvent, which also clears the matching
 * field error. createOrUpdateWorkHour first runs validateMandatoryFields and only then sends
 * request 3007; results come back to handleSuccessResult and handleErrorResult keyed by request
 * codes 3005 to 3008. Two coroutine jobs collect repository flows into details and workHourList,
 * and each new load cancels the collection held in its job.
 */
package com.zoho.mileage_tracker_library.modules.workhour.ui.viewmodel

import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.viewModelScope

import ap.a_2

import com.zoho.expense.R
import com.zoho.mileage_tracker_library.modules.workhour.data.model.WorkHourJSON
import com.zoho.mileage_tracker_library.modules.workhour.data.model.WorkSchedules
import com.zoho.mileage_tracker_library.modules.workhour.data.model.DaysKt
import com.zoho.mileage_tracker_library.modules.workhour.data.model.toWorkSchedules

import java.util.HashMap

import jp.b_2

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class WorkHourVM(private val workHourRepo: a_2): b_2() {

    /**
     * Private mutable source; callers only see the read-only uiState view of the same flow.
     */
    private val _uiState = MutableStateFlow(AddWorkHourUiState())
    val uiState: StateFlow<AddWorkHourUiState> = _uiState
    /**
     * Kept so getWorkSchedule can cancel the previous collection before starting another,
     * otherwise two collectors could write details in turn.
     */
    private var workScheduleJob: Job? = null
    private var workHourListJob: Job? = null

    /**
     * Each branch returns a new copy inside update, so a concurrent update retries on the latest
     * state instead of losing a change.
     */
    internal fun onItemEvent(itemEvents: cp.a_2) {
        _uiState.update { uiState ->
            when(itemEvents) {
                is cp.a_2.d_2 -> {
                    // Setting the list to null makes the next getWorkHourList call start
                    // getWorkSchedules again.
                    uiState.copy(workHourList = null)
                }
                is cp.a_2.c_2 -> {
                    val details = uiState.details ?: WorkSchedules()
                    uiState.copy(details = details.copy(orgId = itemEvents.workScheduleId))
                }
                is cp.a_2.e_2 -> {
                    // If details is null, the safe call leaves it null, so the edit is dropped
                    // while the error is still cleared.
                    uiState.copy(details = uiState.details?.copy(startTime = itemEvents.startTime), fieldError = uiState.fieldError.copy(startTimeError = null))
                }
                is cp.a_2.b_2 -> {
                    uiState.copy(details = uiState.details?.copy(endTime = itemEvents.endTime), fieldError = uiState.fieldError.copy(endTimeError = null))
                }
                is cp.a_2.g_2 -> {
                    uiState.copy(details = uiState.details?.copy(workDays = itemEvents.workDays), fieldError = uiState.fieldError.copy(workDaysError = null))
                }
                is cp.a_2.h_2 -> {
                    uiState.copy(fieldError = uiState.fieldError.copy(workTimeError = itemEvents.error))
                }
                is cp.a_2.f_2 -> {
                    uiState.copy(details = uiState.details?.copy(isSelected = false))
                }
                is cp.a_2.a_3 -> {
                    // Resets isSuccess to false; it stays false until the next 3007 or 3008
                    // success sets it again.
                    uiState.copy(apiState = uiState.apiState.copy(isSuccess = false))
                }
            }
        }
    }

    /**
     * Every failed check writes its own error message, so all missing fields are flagged in one
     * pass rather than stopping at the first.
     */
    private fun validateMandatoryFields(): Boolean {
        var isvalid = true
        // When details is null none of the checks run and the result stays true.
        _uiState.value.details?.let {
            if (it.startTime.isNullOrBlank()) {
                _uiState.update { uiState ->
                    uiState.copy(fieldError = uiState.fieldError.copy(startTimeError = "Select Start Time"))
                }
                isvalid = false
            }
            if (it.endTime.isNullOrBlank()) {
                _uiState.update { uiState ->
                    uiState.copy(fieldError = uiState.fieldError.copy(endTimeError = "Select End Time"))
                }
                isvalid = false
            }
            if (it.workDays.isNullOrBlank()) {
                _uiState.update { uiState ->
                    uiState.copy(fieldError = uiState.fieldError.copy(workDaysError = "Select any work days"))
                }
                isvalid = false
            }
            // A pending work time error also blocks saving
            if (!TextUtils.isEmpty(uiState.value.fieldError.workTimeError)) {
                isvalid = false
            }
        }
        return isvalid
    }

    fun getWorkHourList(orgId: String, reqIndicator: Boolean = true) {
        // The loading flag is set only when reqIndicator is false; with true, showProgressBar sets
        // apiState.isLoading instead.
        if (!reqIndicator) _uiState.update { it.copy(isLoading = true) }
        // Schedules are collected only once per null list, so repeated refreshes do not restart
        // the collection.
        if (_uiState.value.workHourList == null) {
            getWorkSchedules(orgId)
        }
        sendApiRequest(3005, reqIndicator) {
            workHourRepo.d(orgId)
        }
    }

    /**
     * Code 3005 only clears isLoading; the list itself arrives through the flow collected in
     * getWorkSchedules.
     */
    override suspend fun handleSuccessResult(result: go.a_2.b_2<*>, reqCode: Int, params: HashMap<String, Any>?) {
        _uiState.update { uiState ->
            val data = result.a
            when(reqCode) {
                3005 -> {
                    uiState.copy(isLoading = false)
                }
                // For 3007 and 3008 a result that is not a WorkHourJSON still marks success, just
                // with a null message.
                3007 -> {
                    val dataMsg = data as? WorkHourJSON
                    uiState.copy(apiState = uiState.apiState.copy(isSuccess = true, message = dataMsg?.message))
                }
                3008 -> {
                    val dataMsg = data as? WorkHourJSON
                    uiState.copy(apiState = uiState.apiState.copy(isSuccess = true, message = dataMsg?.message))
                }
                // A missing or mistyped result falls back to an empty WorkSchedules, so details is
                // never null after this branch.
                3006 -> {
                    val workScheduleData = data as? WorkHourJSON
                    uiState.copy(details = workScheduleData?.workSchedules ?: WorkSchedules())
                }
                else -> {
                    // Any other code leaves the state unchanged.
                    uiState.copy()
                }
            }
        }
    }

    override suspend fun handleErrorResult(result: go.a_2.a_3, reqCode: Int, params: HashMap<String, Any>?) {
        _uiState.update { uiState ->
            val error = result.a
            when(reqCode) {
                3008 -> {
                    uiState.copy(apiState = uiState.apiState.copy(isLoading = false, apiError = error))
                }
                3007 -> {
                    // Error 1014 is shown on the form as a work time error
                    if (error.errorCode == 1014) {
                        onItemEvent(cp.a_2.h_2(error.message))
                        uiState.copy()
                    } else {
                        uiState.copy(apiState = uiState.apiState.copy(isLoading = false, apiError = error))
                    }
                }
                else -> {
                    // Any code other than 3007 and 3008 also clears the screen-level isLoading
                    // flag.
                    uiState.copy(apiState = uiState.apiState.copy(isLoading = false, apiError = error), isLoading = false)
                }
            }
        }
    }

    override fun showProgressBar(loader: Boolean, message: String?, setFullProgress: Boolean) {
        // A false loader leaves the state unchanged.
        if (loader) _uiState.update { it.copy(apiState = it.apiState.copy(isLoading = setFullProgress)) }
    }

    /**
     * Clearing apiError means the same error is not shown again on the next state emission.
     */
    internal fun dialogIsShown() {
        _uiState.update {
            it.copy(apiState = it.apiState.copy(apiError = null))
        }
    }

    /**
     * Nothing is sent if any mandatory field is missing or a work time error is still pending.
     */
    fun createOrUpdateWorkHour(orgId: String, scheduleId: String, workHourJSON: String) {
        if (validateMandatoryFields()) {
            sendApiRequest(3007) {
                workHourRepo.b(orgId, scheduleId, workHourJSON)
            }
        }
    }

    fun deleteWorkHour(scheduleId: String) {
        sendApiRequest(3008) {
            workHourRepo.c(scheduleId)
        }
    }

    fun getWorkSchedule(orgId: String, scheduleId: String) {
        workScheduleJob?.cancel()
        // An empty string or a single space both count as new; for example, " " resets details to
        // a fresh WorkSchedules.
        if (TextUtils.isEmpty(scheduleId) || scheduleId == " ") {
            /// scheduleId is empty or blank when creating a new one
            _uiState.update {
                it.copy(details = WorkSchedules())
            }
        } else {
            /// Load the existing schedule
            workScheduleJob = viewModelScope.launch {
                // collectLatest keeps collecting until another schedule is loaded, so later
                // emissions replace details. A null emission sets details to null.
                workHourRepo.a(orgId, scheduleId).collectLatest {
                    _uiState.update { state ->
                        state.copy(details = it?.toWorkSchedules())
                    }
                }
            }
        }
    }

    fun getFormattedDays(workDays: String, context: Context): String {
        val itemData = workDays.split(",").toMutableList()
        // Any seven comma-separated entries give the everyday text, whatever the names are.
        if (itemData.size == 7) return context.getString(R.string.everyday)
        // For example, "sunday,saturday" gives the weekend text, while "saturday,sunday" falls
        // through to the loop.
        if (itemData.size == 2 && itemData[0].startsWith("sunday") && itemData[1].startsWith("saturday"))  return context.getString(R.string.weekend)
        if (itemData.size == 5 && itemData[0].startsWith("monday") && itemData[4].startsWith("friday")) return context.getString(R.string.weekdays)
        // For example, "monday,wednesday" becomes getDayValue("monday") + ", " +
        // getDayValue("wednesday"), with no separator after the last entry. An empty input splits
        // to one empty entry, so getDayValue gets "".
        var days = ""
        itemData.forEachIndexed { index, item ->
            days += DaysKt.getDayValue(item) + (if (index == itemData.size - 1) "" else ", ")
        }
        return days
    }

    private fun getWorkSchedules(orgId: String) {
        // Cancels the earlier collection so only one flow feeds workHourList.
        workHourListJob?.cancel()
        workHourListJob = viewModelScope.launch {
            workHourRepo.e(orgId).collectLatest {
                _uiState.update { state ->
                    state.copy(workHourList = it.map { it.toWorkSchedules() })
                }
            }
        }
    }
}
