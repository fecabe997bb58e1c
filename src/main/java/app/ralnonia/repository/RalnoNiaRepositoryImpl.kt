package app.ralnonia.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import app.error.ErrorState2
import app.network.ApiCallResult
import app.network.ApiCalls
import app.result.ApiResult
import k7.LocationSettings
import com.zoho.mileage_tracker_library.database.model.RalnoNiaLocationEntity
import com.zoho.mileage_tracker_library.database.model.OfflineRalnoNiaEntity
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNiaDateFilter
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNiaStatusFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import com.zoho.mileage_tracker_library.database.model.RalnoNiaEntity
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.toRalnoNia
import kotlinx.coroutines.withContext
import mileage.mediator.RalnoNiaRemoteMediator
import ralnonia.datasource.AppliedLogIdsConnection
import ralnonia.datasource.ChangeStatusCoroutine
import ralnonia.datasource.ClearAllKeysCoroutine
import ralnonia.datasource.CollectionsUtil
import ralnonia.datasource.CreateSplitLog
import ralnonia.datasource.DeleteMileageLogsCoroutine
import ralnonia.datasource.deleteOfflineLogFromLocal
import ralnonia.datasource.OfflineRalnoNiaSyncCallback
import ralnonia.datasource.RecordOutcomeCoroutine
import ralnonia.datasource.RestoreSplitLogsAction
import ralnonia.datasource.TransformTimestampToMileage
import ralnonia.datasource.TriggerSyncCoroutine
import ralnonia.datasource.UnexcludeLogAction
import ralnonia.datasource.updateExpenseDetailsInLog
import ralnonia.datasource.addRalnoNia
import ralnonia.datasource.clearAll
import ralnonia.datasource.deleteRalnoNia
import ralnonia.datasource.UpdateLogFieldCoroutine

/**
 * Implementation of [RalnoNiaRepository] backed by the local data sources and remote API calls.
 *
 * @param dataSources Provides the DAO for offline data and the source for mileage logs.
 * @param session Passed to the remote API calls.
 */
class RalnoNiaRepositoryImpl(
    internal val dataSources: OfflineRalnoNiaSyncCallback,
    private val session: LocationSettings
) : RalnoNiaRepository {

    /** Observes the unsynced offline logs from the local database. */
    fun getOfflineLogs(): Flow<OfflineRalnoNiaEntity?> {
        // The DAO flow is returned without collecting it. Work starts only when a caller collects,
        // and each collector gets its own stream.
        return dataSources.offlineLogsDao.observeUnsyncedLogs()
    }

    /** Deletes the given logs from the local list on the IO dispatcher. */
    override suspend fun deleteMileageLogs(logIds: List<String>) {
        // The caller suspends until the block finishes on the IO dispatcher, so the write is
        // complete when this returns.
        withContext(Dispatchers.IO,
            { DeleteMileageLogsCoroutine(dataSources, ArrayList(logIds)) }
        )
    }

    /** Clears every stored paging key on the IO dispatcher. */
    suspend fun syncOfflineLogs() {
        // The caller suspends until the block completes on IO. Work that needs the sync to be done
        // can run right after this call.
        withContext(Dispatchers.IO,
            { ClearAllKeysCoroutine(dataSources) }
        )
    }

    /** Deletes an offline log on the IO dispatcher. */
    override suspend fun deleteOfflineLog(logId: String) {
        // The delete runs on IO, and the caller resumes only after it completes.
        withContext(Dispatchers.IO,
            { dataSources.deleteOfflineLogFromLocal(logId) }
        )
    }

    /** Marks the log expensed, with its expense and amount, on the IO dispatcher. */
    override suspend fun onExpenseCreated(orgId: String,vehicleId:String,logId: String, name: String) {
        // All four identifiers go to the block unchanged. They are not checked or defaulted here.
        withContext(Dispatchers.IO,
            { dataSources.updateExpenseDetailsInLog(
                orgId,
                vehicleId,
                logId,
                name
            ) }
        )
    }

    /** Observes all locations associated with a specific log from the local database. */
    override fun observeLocations(logId: String): Flow<List<RalnoNiaLocationEntity>> {
        // The returned flow is scoped to logId. A caller that needs a different log must collect a
        // new flow.
        return dataSources.offlineLogsDao.observeLocationsByLogId(logId)
    }

    /** Keeps the server's answer to an upload on the offline log. */
    override suspend fun updateOfflineLogError(orgId: String, logId: String) {
        // Unlike the IO-wrapped methods, this call runs in the caller's coroutine context.
        dataSources.updateLogField(orgId, logId)
    }

    /** The offline log of this id, read once. */
    override suspend fun getOfflineLog(logId: String): OfflineRalnoNiaEntity? {
        // This is a single read, not an observed flow, so later changes are not delivered.
        return dataSources.offlineLogsDao.getLocations(logId)
    }

    /** Ties the log to the expense recorded from it. */
    override suspend fun updateLogAmount(orgId: String, logId: String) {
        // No dispatcher switch happens here, so the source call runs wherever the caller is.
        dataSources.source.deleteRalnoNia(orgId, logId)
    }

    /** Sends the log's notes to the server. */
    override suspend fun uploadRalnoNiaNotes(
        ralnoNiaId: String,
        vehicleId: String,
    ): ApiResult<Any?> {
        // ApiCalls.execute is given Dispatchers.IO, so this method does not switch context itself.
        // A Success hands its data through unchanged, and an Error keeps both its code and its
        // message in ErrorState2, so callers handle a single ApiResult type.
        return when (val result = ApiCalls.execute(Dispatchers.IO,AppliedLogIdsConnection(ralnoNiaId, vehicleId, session))) {
            is ApiCallResult.Success -> ApiResult.ApiResultSuccess(result.data)
            is ApiCallResult.Error -> ApiResult.ApiResultError(ErrorState2(result.code, result.message))
        }
    }

    /** Stores the log's new notes on the IO dispatcher. */
    override suspend fun updateRalnoNiaNotes(logId: String, splitLogId: String) {
        // The block receives both ids in the order logId, then splitLogId.
        withContext(Dispatchers.IO,RecordOutcomeCoroutine(dataSources, logId, splitLogId))
    }

    /** The logs of the removed expenses go back to the given status. */
    override suspend fun onExpenseRemoved(orgId: String, logId: String) {
        // This runs in the caller's context; the DAO names the update addRalnoNia.
        dataSources.source.addRalnoNia(orgId, logId)
    }

    /** Stores the log's new start and end addresses. */
    override suspend fun updateRalnoNiaAddress(orgId: String, logId: String, status: String) {
        // The strings are forwarded unchanged, with no dispatcher switch.
        dataSources.source.clearAll(orgId, logId, status)
    }

    /** Unexcludes the logs on the server. */
    override suspend fun unexcludeMileageLogs(logIds: ArrayList<String>?): ApiResult<Any?> {
        val logId = logIds.orEmpty().joinToString(",")
        // This follows the same Success and Error mapping as uploadRalnoNiaNotes. Only the joined
        // ids and the session go to the call.
        return when (val result = ApiCalls.execute(Dispatchers.IO,UnexcludeLogAction(logId, session))) {
            is ApiCallResult.Success -> ApiResult.ApiResultSuccess(result.data)
            is ApiCallResult.Error -> ApiResult.ApiResultError(ErrorState2(result.code, result.message))
        }
    }

    /** Deletes the logs (one comma-joined string) on the server. */
    override suspend fun deleteMileageLogsOnServer(orgId: String): ApiResult<Any?> {
        // This follows the same mapping. The request carries the joined ids alone.
        return when (val result = ApiCalls.execute(Dispatchers.IO,CollectionsUtil(orgId = orgId, session = session))) {
            is ApiCallResult.Success -> ApiResult.ApiResultSuccess(result.data)
            is ApiCallResult.Error -> ApiResult.ApiResultError(ErrorState2(result.code, result.message))
        }
    }

    /** The stored log, each time it changes. */
    override fun getLog(logId: String): Flow<RalnoNiaEntity?> {
        // Room's flow emits again whenever the logs table changes.
        return dataSources.source.observeLogs(logId) as Flow<RalnoNiaEntity?>
    }

    /** Provides a paged data stream that handles both remote and local log states. */
    @OptIn(ExperimentalPagingApi::class)
    override fun getMileageLogs(
        orgId: String,
        filterType: RalnoNiaStatusFilter,
        dateRangeFilter: RalnoNiaDateFilter,
        searchText: String?,
        dateRange: Pair<String, String>?
    ): Flow<PagingData<RalnoNia>> {

        // Requests are sized as 20 items per page, with the first load also 20. A new load is
        // requested once the reader is within 10 items of the loaded edge, so the next page
        // usually arrives before the end is reached. The paging source factory runs again on every
        // invalidation, so each refresh gets a fresh EngagementManagerImpl. The mediator also
        // receives dateRange, which that paging source does not get.
        return Pager(
            config = PagingConfig(pageSize = 20, prefetchDistance = 10, initialLoadSize = 20),
            remoteMediator = RalnoNiaRemoteMediator(
                orgId,
                this.dataSources,
                this.session,
                filterType,
                dateRangeFilter,
                searchText,
                dateRange
            ),
            pagingSourceFactory = {
                EngagementManagerImpl(
                    this,
                    orgId,
                    filterType,
                    dateRangeFilter,
                    searchText
                )
            }
        ).flow.map { page -> page.map { it.toRalnoNia() } }
    }

    /** Stores the log the server sent on the IO dispatcher. */
    override suspend fun saveRalnoNia(log: RalnoNia) {
        // The write runs on IO, and the caller suspends until the log has been handled.
        withContext(Dispatchers.IO,
            TransformTimestampToMileage(log = log, dao = dataSources)
        )
    }

    /** Splits a merged log on the server. */
    override suspend fun unmergeLog(logId: String): ApiResult<Any?> {
        // This follows the same Success and Error mapping. The IO context comes from
        // ApiCalls.execute.
        return when (val result = ApiCalls.execute(Dispatchers.IO,RestoreSplitLogsAction(logId, session))) {
            is ApiCallResult.Success -> ApiResult.ApiResultSuccess(result.data)
            is ApiCallResult.Error -> ApiResult.ApiResultError(ErrorState2(result.code, result.message))
        }
    }

    /** Merges the logs (one comma-joined string) on the server. */
    override suspend fun mergeLogs(logId: String): ApiResult<Any?> {
        // This follows the same Success and Error mapping, and the result data type is left as
        // Any?.
        return when (val result = ApiCalls.execute(Dispatchers.IO,CreateSplitLog(logId, session))) {
            is ApiCallResult.Success -> ApiResult.ApiResultSuccess(result.data)
            is ApiCallResult.Error -> ApiResult.ApiResultError(ErrorState2(result.code, result.message))
        }
    }

    /** Excludes the logs on the server. */
    override suspend fun excludeMileageLogs(logIds: ArrayList<String>?): ApiResult<Any?> {
        val logId = logIds.orEmpty().joinToString(",")
        // This follows the same mapping, built from logId and the session.
        return when (val result = ApiCalls.execute(Dispatchers.IO,UpdateLogFieldCoroutine(logId, session))) {
            is ApiCallResult.Success -> ApiResult.ApiResultSuccess(result.data)
            is ApiCallResult.Error -> ApiResult.ApiResultError(ErrorState2(result.code, result.message))
        }
    }


    /** Sends the log's new start and end addresses to the server. */
    override suspend fun uploadRalnoNiaAddress(
        logId: String?,
        name: String?,
        id: String?,
        name2: Pair<String, String>?
    ): ApiResult<Any?> {
        // The arguments reach TriggerSyncCoroutine in a different order from this method's
        // parameters: logId, name2, name, id. Keep that order if either signature changes.
        return when (val result = ApiCalls.execute(Dispatchers.IO,TriggerSyncCoroutine(logId, name2, name, id, session))) {
            is ApiCallResult.Success -> ApiResult.ApiResultSuccess(result.data)
            is ApiCallResult.Error -> ApiResult.ApiResultError(ErrorState2(result.code, result.message))
        }
    }

    /** Sets the logs' status and its label on the IO dispatcher. */
    override suspend fun updateMileageLogsStatus(orgId: String, logId: String, list: List<String>) {
        // The ids go to the block as a list. An empty list is passed along as is.
        withContext(Dispatchers.IO) {
            ChangeStatusCoroutine(
                dataSources,
                orgId,
                logId,
                ArrayList(list)
            )
        }
    }
}
