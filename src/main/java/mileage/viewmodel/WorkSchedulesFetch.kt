/*
 * Loads work schedules for a query through the repository, converts each result with
 * toWorkSchedules, and replaces workHourList in the view model's state.
 */
package mileage.viewmodel

import com.zoho.mileage_tracker_library.modules.workhour.data.model.toWorkSchedules
import app.network.ApiCalls.collectFlow
import kotlinx.coroutines.flow.update

suspend fun WorkHourViewModel.fetchWorkSchedules(scheduleQuery: String) {
    val response = workHourRepo.getWorkSchedules(scheduleQuery)
    collectFlow(response) { list ->
        val itemList = list.map { it.toWorkSchedules() }
        mutableState.update {
            it.copy(
                workHourList = itemList
            )
        }
    }
}
