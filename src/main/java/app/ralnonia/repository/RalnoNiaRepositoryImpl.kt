package app.ralnonia.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.error.ErrorState2
import app.network.ApiCallResult
import app.network.ApiCalls
import app.result.ApiResult
import app.settings.LocationSettings
import com.zoho.mileage_tracker_library.database.model.RalnoNiaLocationEntity
import com.zoho.mileage_tracker_library.database.model.OfflineRalnoNiaEntity
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNiaDateFilter
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNiaStatusFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import mileage.mediator.RalnoNiaRemoteMediator
import ralnonia.datasource.AppliedLogIdsConnection
import ralnonia.datasource.ChangeStatusCoroutine
import ralnonia.datasource.ClearAllKeysCoroutine
import ralnonia.datasource.CollectionsUtil
import ralnonia.datasource.CreateSplitLog
import ralnonia.datasource.DeleteMileageLogsCoroutine
import ralnonia.datasource.DeleteOfflineLogFromLocalContinuation
import ralnonia.datasource.GetRalnoNiaCoroutine
import ralnonia.datasource.OfflineRalnoNiaSyncCallback
import ralnonia.datasource.RecordOutcomeCoroutine
import ralnonia.datasource.RestoreSplitLogsAction
import ralnonia.datasource.TransformTimestampToMileage
import ralnonia.datasource.TriggerSyncCoroutine
import ralnonia.datasource.UnexcludeLogAction
import ralnonia.datasource.UpdateExpenseDetailsInLogContinuation
import ralnonia.datasource.UpdateLogFieldCoroutine

/**
 * Implementation of [RalnoNiaRepository] backed by the local data sources and remote API calls.
 *
 * @param dataSources Provides the DAO for offline data and the source for mileage logs.
 * @param session Passed to the remote API calls.
 */
class RalnoNiaRepositoryImpl(
    private val dataSources: OfflineRalnoNiaSyncCallback,
    private val session: LocationSettings
) : RalnoNiaRepository {

    /** Observes the unsynced offline logs from the local database. */
    override fun getOfflineLogs(): Flow<OfflineRalnoNiaEntity> {
        // The DAO flow is returned without collecting it. Work starts only when a caller collects,
        // and each collector gets its own stream.
        return dataSources.offlineLogsDao.observeUnsyncedLogs()
    }

    /** Saves the given offline logs on the IO dispatcher. */
    override suspend fun saveOfflineLogs(logs: ArrayList<OfflineRalnoNiaEntity>) {
        // The caller suspends until the block finishes on the IO dispatcher, so the write is
        // complete when this returns.
        withContext(Dispatchers.IO,
            DeleteMileageLogsCoroutine(list = logs, dao = dataSources)
        )
    }

    /** Syncs the offline logs on the IO dispatcher. */
    override suspend fun syncOfflineLogs() {
        // The caller suspends until the block completes on IO. Work that needs the sync to be done
        // can run right after this call.
        withContext(Dispatchers.IO,
            ClearAllKeysCoroutine(dao = dataSources)
        )
    }

    /** Deletes an offline log on the IO dispatcher. */
    override suspend fun deleteLog(logId: String) {
        // The delete runs on IO, and the caller resumes only after it completes.
        withContext(Dispatchers.IO,
            DeleteOfflineLogFromLocalContinuation(dao = dataSources, logId = logId)
        )
    }

    /** Creates a log on the IO dispatcher. */
    override suspend fun createLog(orgId: String,vehicleId:String,logId: String, name: String) {
        // All four identifiers go to the block unchanged. They are not checked or defaulted here.
        withContext(Dispatchers.IO,
            UpdateExpenseDetailsInLogContinuation(
                dao = dataSources,
                orgId = orgId,
                vehicleId = vehicleId,
                logId = logId,
                name = name
            )
        )
    }

    /** Observes all locations associated with a specific log from the local database. */
    override fun getLocations(logId: String): Flow<List<RalnoNiaLocationEntity>> {
        // The returned flow is scoped to logId. A caller that needs a different log must collect a
        // new flow.
        return dataSources.offlineLogsDao.observeLocationsByLogId(logId)
    }

    /** Refreshes the logs through the data sources. */
    override suspend fun refreshLogs(orgId: String, logId: String) {
        // Unlike the IO-wrapped methods, this call runs in the caller's coroutine context.
        dataSources.updateLogField(orgId, logId)
    }

    /** Retrieves all locations for a log using the DAO. */
    override suspend fun getLogsByStatus(logId: String): Any? {
        // This is a single read, not an observed flow, so later changes are not delivered.
        return dataSources.offlineLogsDao.getLocations(logId)
    }

    /** Deletes a log through the source. */
    override suspend fun deleteLogs(orgId: String, logId: String) {
        // No dispatcher switch happens here, so the source call runs wherever the caller is.
        dataSources.source.deleteRalnoNia(orgId, logId)
    }

    /** Fetches a remote log on the IO dispatcher. */
    override suspend fun fetchRemoteLogs(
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

    /** Recovers split log details on the IO dispatcher. */
    override suspend fun recoverSplitLog(logId: String, splitLogId: String) {
        // The block receives both ids in the order logId, then splitLogId.
        withContext(Dispatchers.IO,RecordOutcomeCoroutine(dataSources, logId, splitLogId))
    }

    /** Adds a mileage log through the source. */
    override suspend fun approveLog(orgId: String, logId: String) {
        // This runs in the caller's context, and approval goes through addRalnoNia.
        dataSources.source.addRalnoNia(orgId, logId)
    }

    /** Updates a mileage log with the given status through the source. */
    override suspend fun rejectLog(orgId: String, logId: String, status: String) {
        // The status string is forwarded unchanged, with no dispatcher switch.
        dataSources.source.updateRalnoNia(orgId, logId, status)
    }

    /** Fetches summary information for a log remotely. */
    override suspend fun fetchLogSummary(logId: String): ApiResult<Any?> {
        // This follows the same Success and Error mapping as fetchRemoteLogs. Only logId and the
        // session go to the call.
        return when (val result = ApiCalls.execute(Dispatchers.IO,UnexcludeLogAction(logId, session))) {
            is ApiCallResult.Success -> ApiResult.ApiResultSuccess(result.data)
            is ApiCallResult.Error -> ApiResult.ApiResultError(ErrorState2(result.code, result.message))
        }
    }

    /** Fetches the logs of an organisation remotely. */
    override suspend fun fetchLogs(orgId: String): ApiResult<Any?> {
        // This follows the same mapping. The request is scoped by orgId alone, with no log id.
        return when (val result = ApiCalls.execute(Dispatchers.IO,CollectionsUtil(orgId = orgId, session = session))) {
            is ApiCallResult.Success -> ApiResult.ApiResultSuccess(result.data)
            is ApiCallResult.Error -> ApiResult.ApiResultError(ErrorState2(result.code, result.message))
        }
    }

    /** Fetches a mileage log on the IO dispatcher and returns the result. */
    override suspend fun fetchPendingLogs(logId: String): Any? {
        // withContext returns the block's value, so the caller gets the fetched result. The work
        // runs on IO while the caller stays suspended.
        return withContext(Dispatchers.IO,
            GetRalnoNiaCoroutine(dataSource = dataSources, logId = logId)
        )
    }

    /** Provides a paged data stream that handles both remote and local log states. */
    @OptIn(ExperimentalPagingApi::class)
    override fun getPagedLogs(
        orgId: String,
        filterType: RalnoNiaStatusFilter,
        dateRangeFilter: RalnoNiaDateFilter,
        searchText: String?,
        dateRange: Pair<String, String>?
    ): Pager<*, *> {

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
        )
    }

    /** Submits a log on the IO dispatcher. */
    override suspend fun submitLog(log: RalnoNia) {
        // The write runs on IO, and the caller suspends until the log has been handled.
        withContext(Dispatchers.IO,
            TransformTimestampToMileage(log = log, dao = dataSources)
        )
    }

    /** Fetches log details remotely. */
    override suspend fun fetchLogDetails(logId: String): ApiResult<Any?> {
        // This follows the same Success and Error mapping. The IO context comes from
        // ApiCalls.execute.
        return when (val result = ApiCalls.execute(Dispatchers.IO,RestoreSplitLogsAction(logId, session))) {
            is ApiCallResult.Success -> ApiResult.ApiResultSuccess(result.data)
            is ApiCallResult.Error -> ApiResult.ApiResultError(ErrorState2(result.code, result.message))
        }
    }

    /** Fetches log locations remotely. */
    override suspend fun fetchLogLocations(logId: String): ApiResult<Any?> {
        // This follows the same Success and Error mapping, and the result data type is left as
        // Any?.
        return when (val result = ApiCalls.execute(Dispatchers.IO,CreateSplitLog(logId, session))) {
            is ApiCallResult.Success -> ApiResult.ApiResultSuccess(result.data)
            is ApiCallResult.Error -> ApiResult.ApiResultError(ErrorState2(result.code, result.message))
        }
    }

    /** Fetches trip logs for a specific log remotely. */
    override suspend fun fetchTripLogs(logId: String): ApiResult<Any?> {
        // This follows the same mapping, built from logId and the session.
        return when (val result = ApiCalls.execute(Dispatchers.IO,UpdateLogFieldCoroutine(logId, session))) {
            is ApiCallResult.Success -> ApiResult.ApiResultSuccess(result.data)
            is ApiCallResult.Error -> ApiResult.ApiResultError(ErrorState2(result.code, result.message))
        }
    }

    /** Observes all offline logs from the local database. */
    override fun getOfflineLogEntities(): Flow<List<OfflineRalnoNiaEntity>> {
        // Unlike getOfflineLogs, this emits the whole list, not only unsynced entries.
        return dataSources.offlineLogsDao.observeLogs()
    }

    /** Requests logs remotely. */
    override suspend fun requestLogs(
        logId: String,
        name: String,
        id: String,
        name2: Pair<String, String>
    ): ApiResult<Any?> {
        // The arguments reach TriggerSyncCoroutine in a different order from this method's
        // parameters: logId, name2, name, id. Keep that order if either signature changes.
        return when (val result = ApiCalls.execute(Dispatchers.IO,TriggerSyncCoroutine(logId, name2, name, id, session))) {
            is ApiCallResult.Success -> ApiResult.ApiResultSuccess(result.data)
            is ApiCallResult.Error -> ApiResult.ApiResultError(ErrorState2(result.code, result.message))
        }
    }

    /** Updates a log with the given list on the IO dispatcher. */
    override suspend fun updateLogs(orgId: String, logId: String, list: ArrayList<OfflineLogTagEntity>) {
        // The list goes to the block as tags. An empty list is passed along as is.
        withContext(Dispatchers.IO,
            ChangeStatusCoroutine(
                dataSource = dataSources,
                orgId = orgId,
                logId = logId,
                tags = list
            )
        )
    }
}
