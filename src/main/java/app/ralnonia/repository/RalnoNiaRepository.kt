package app.ralnonia.repository

import androidx.paging.PagingData
import app.result.ApiResult
import com.zoho.mileage_tracker_library.database.model.OfflineRalnoNiaEntity
import com.zoho.mileage_tracker_library.database.model.RalnoNiaEntity
import com.zoho.mileage_tracker_library.database.model.RalnoNiaLocationEntity
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNiaDateFilter
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNiaStatusFilter
import kotlinx.coroutines.flow.Flow

/**
 * The mileage logs as the list's view model reads and changes them: the paged list for a filter,
 * the server actions on logs (their results go to the view model's request handlers) and the
 * local copies those results update.
 */
interface RalnoNiaRepository {

    fun getMileageLogs(
        orgId: String,
        statusFilter: RalnoNiaStatusFilter,
        dateFilter: RalnoNiaDateFilter,
        searchText: String?,
        dateRange: Pair<String, String>?
    ): Flow<PagingData<RalnoNia>>

    suspend fun excludeMileageLogs(logIds: ArrayList<String>?): ApiResult<*>

    suspend fun unexcludeMileageLogs(logIds: ArrayList<String>?): ApiResult<*>

    /** Sends the log's new notes (its description) to the server. */
    suspend fun uploadRalnoNiaNotes(logId: String, notes: String): ApiResult<*>

    suspend fun uploadRalnoNiaAddress(
        logId: String?,
        startAddress: String?,
        endAddress: String?,
        wayPointIds: Pair<String, String>?
    ): ApiResult<*>

    /** logIds is one comma-joined string. */
    suspend fun deleteMileageLogsOnServer(logIds: String): ApiResult<*>

    /** logIds is one comma-joined string. */
    suspend fun mergeLogs(logIds: String): ApiResult<*>

    /** Splits a merged log back into the logs it was made of. */
    suspend fun unmergeLog(logId: String): ApiResult<*>

    suspend fun updateOfflineLogError(offlineLogId: String, reason: String)

    suspend fun updateMileageLogsStatus(status: String, statusFormatted: String, logIds: List<String>)

    suspend fun deleteMileageLogs(logIds: List<String>)

    suspend fun saveRalnoNia(log: RalnoNia)

    suspend fun updateRalnoNiaNotes(logId: String, notes: String)

    suspend fun updateRalnoNiaAddress(logId: String, startAddress: String, endAddress: String)

    suspend fun deleteOfflineLog(offlineLogId: String)

    /** The stored log, each time it changes; null while it is not stored. */
    fun getLog(logId: String): Flow<RalnoNiaEntity?>

    suspend fun getOfflineLog(offlineLogId: String): OfflineRalnoNiaEntity?

    /** The points recorded for an offline log, each time they change. */
    fun observeLocations(offlineLogId: String): Flow<List<RalnoNiaLocationEntity>>

    /** Ties the log to the expense recorded from it. */
    suspend fun updateLogAmount(logId: String, expenseId: String)

    /** The log recorded as an expense goes to the given (expensed) status with the expense and its amount. */
    suspend fun onExpenseCreated(statusFormatted: String, logId: String, expenseId: String, amount: String)

    /** The logs of the removed expenses (one comma-joined string) go back to the given status. */
    suspend fun onExpenseRemoved(statusFormatted: String, expenseIds: String)
}
