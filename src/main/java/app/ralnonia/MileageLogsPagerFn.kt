/*
 * Moves the pager setup and its collection onto the IO dispatcher, passing every filter argument
 * through unchanged.
 */
package app.ralnonia

import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNiaDateFilter
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNiaStatusFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun mileageLogsPagerFn(
    vm: RalnoNiaVM,
    sortOrder: String,
    statusFilter: RalnoNiaStatusFilter,
    dateFilter: RalnoNiaDateFilter,
    selectedMonth: String,
    customDatesTuple: Pair<String, String>,
) = withContext(Dispatchers.IO) {
    // The inner function collects the pager flow, so this call suspends until that collection ends
    // or the caller is cancelled.
    mileageLogsPagerInner(vm, sortOrder, statusFilter, dateFilter, selectedMonth, customDatesTuple)
}
