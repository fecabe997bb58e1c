/*
 * Loads one work schedule for a date by collecting the repository flow in the view model scope and
 * writing each emitted row, converted, into the shared state's details.
 */
package mileage.viewmodel

import androidx.lifecycle.viewModelScope
import com.zoho.mileage_tracker_library.modules.workhour.data.model.toWorkSchedules
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

const val WORK_HOUR_DETAILS = 3006
/**
 * Request code 3006 identifies details results in WorkHourViewModel; this path writes state directly
 * instead.
 */
fun WorkHourViewModel.getWorkSchedule(workHourId: String?,date: String) {
    viewModelScope.launch {
        // A null id is sent as an empty string, and a null row sets details to null.
        workHourRepo.getWorkSchedule(
               workHourId?:"",date).collectLatest { entity ->
            mutableState.update { state ->
                state.copy(details = entity?.toWorkSchedules())
            }
        }
    }
}
