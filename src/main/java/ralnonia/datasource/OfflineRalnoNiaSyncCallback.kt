package ralnonia.datasource

import app.data.dao.MileageDao
import app.data.dao.OfflineMileageLogsDao
import app.data.dao.RalnoNiaDao2
import com.zoho.mileage_tracker_library.database.model.OfflineRalnoNiaEntity
import com.zoho.mileage_tracker_library.database.model.RemoteKeysEntity
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.toRalnoNiaEntity
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The local data of the mileage logs: the logs table ([source], the tracker database's tracking
 * DAO), the paging keys ([target], its key DAO) and the trips recorded on the device and not yet
 * uploaded ([offlineLogsDao], also read as [dao]). The upload, paging and sync code reads and
 * writes the logs through it.
 */
class OfflineRalnoNiaSyncCallback(
    @JvmField val source: MileageDao,
    @JvmField val target: RalnoNiaDao2,
    @JvmField val offlineLogsDao: OfflineMileageLogsDao
) {
    /** The offline logs DAO under the name the sync reads it by. */
    val dao: OfflineMileageLogsDao
        get() = offlineLogsDao

    /** An offline log other than the running trip is done recording: it is marked for upload. */
    suspend fun updateStartTime(offlineLogId: String) = offlineLogsDao.updateLogStatus(offlineLogId)

    /** Why an upload failed is kept on the offline log, and its failures are counted. */
    suspend fun updateLogField(offlineLogId: String, message: String) = offlineLogsDao.updateLogRoute(offlineLogId, message)

    /** The distance worked out from the trip's points is stored on the offline log before upload. */
    suspend fun updateLogLocations(offlineLogId: String, distance: Float, speed: Float?) {
        offlineLogsDao.insertDistanceUpdate(distance, offlineLogId)
        if (speed != null) offlineLogsDao.updateSpeed(offlineLogId, speed)
    }

    // The list's remote mediator: the paging keys of one filter's table ([table]), and the filter
    // flags of the stored logs.

    /** The paging key stored for a log in one filter's table, or null. */
    suspend fun remoteKeysQuery(repoId: String, orgId: String, table: String): RemoteKeysEntity? =
        suspendCoroutineUninterceptedOrReturn<Any?> { target.updateRemoteKeys(repoId, orgId, table, it) } as RemoteKeysEntity?

    /** The logs leave the search results. */
    suspend fun syncPendingLogs() = removeSearchFilterFromRalnoNia()

    /** The logs leave the date filter's results. */
    suspend fun clearOfflineLogs() = removeDateFilterFromRalnoNia()

    /** The stored logs of one status are dropped before that status's first page is stored again. */
    suspend fun syncOfflineLogs(status: String) = ClearMileageLogsCoroutine(this, status)

    /** The logs leave the list of all statuses. */
    suspend fun fetchOfflineLogs() = removeAllStatusFromRalnoNia()

    /** The paging keys of one filter's table are dropped. */
    suspend fun loadOfflineLogs(table: String) = ClearRemoteKeysCoroutine(this, table)

    suspend fun insertRemoteKeys(remoteKeys: List<RemoteKeysEntity>?) {
        if (remoteKeys != null) target.insertMileageLogs(ArrayList(remoteKeys))
    }

    /** A page of the server's logs is stored, flagged with the filters it was read under. */
    suspend fun saveMileageLogs(logs: List<RalnoNia>, orgId: String, isAll: Boolean, isDate: Boolean, isSearch: Boolean) {
        val entities = logs.map { it.toRalnoNiaEntity(orgId).copy(isAllFilter = isAll, isDateFilter = isDate, isSearchFilter = isSearch) }
        suspendCoroutineUninterceptedOrReturn<Any?> { source.saveFilters(ArrayList(entities), it) }
    }
}

/** The same data source under the name the log extensions are written on. */
typealias MileageLogsLocalDataSource = OfflineRalnoNiaSyncCallback

// The DAOs are Java, written in continuation form; Kotlin does not take them as suspending, so
// these hand the caller's continuation on under the names the data source calls them by.

suspend fun MileageDao.updateAttachments(orgId: String, status: String, ralnoNiaIds: ArrayList<String>): Any? =
    suspendCoroutineUninterceptedOrReturn<Any?> { updateAttachments(orgId, status, ralnoNiaIds, it) }

suspend fun MileageDao.saveWorkSchedule(status: String?): Any? =
    suspendCoroutineUninterceptedOrReturn<Any?> { saveWorkSchedule(status, it) }

suspend fun MileageDao.insertLocations(ralnoNiaIds: ArrayList<String>): Any? =
    suspendCoroutineUninterceptedOrReturn<Any?> { insertLocations(ralnoNiaIds, it) }

suspend fun MileageDao.updateDescription(ralnoNiaId: String, notes: String): Any? =
    suspendCoroutineUninterceptedOrReturn<Any?> { updateDescription(ralnoNiaId, notes, it) }

suspend fun MileageDao.updateTrip(): Any? = suspendCoroutineUninterceptedOrReturn<Any?> { updateTrip(it) }

suspend fun MileageDao.deleteLog(): Any? = suspendCoroutineUninterceptedOrReturn<Any?> { deleteLog(it) }

suspend fun MileageDao.updateStatus(): Any? = suspendCoroutineUninterceptedOrReturn<Any?> { updateStatus(it) }

suspend fun MileageDao.updateTripDetails(ralnoNiaId: String, expenseId: String, expenseType: String, expenseNote: String): Any? =
    suspendCoroutineUninterceptedOrReturn<Any?> { updateTripDetails(ralnoNiaId, expenseId, expenseType, expenseNote, it) }

suspend fun MileageDao.updateLogAddresses(ralnoNiaId: String?, status: String?, statusFormatted: String?, amount: String?): Any? =
    suspendCoroutineUninterceptedOrReturn<Any?> { getLogsForUpdate(ralnoNiaId, status, statusFormatted, amount, it) }

suspend fun MileageDao.addRalnoNia(statusFormatted: String, expenseIds: String): Any? =
    suspendCoroutineUninterceptedOrReturn<Any?> { addRalnoNia(statusFormatted, expenseIds, it) }

suspend fun MileageDao.deleteRalnoNia(logId: String, expenseId: String): Any? =
    suspendCoroutineUninterceptedOrReturn<Any?> { deleteRalnoNia(logId, expenseId, it) }

/** The DAO names its address update clearAll: the log id, then its start and end addresses. */
suspend fun MileageDao.clearAll(ralnoNiaId: String, startAddress: String, endAddress: String): Any? =
    suspendCoroutineUninterceptedOrReturn<Any?> { clearAll(ralnoNiaId, startAddress, endAddress, it) }

suspend fun RalnoNiaDao2.insertRemoteKeys(): Any? = suspendCoroutineUninterceptedOrReturn<Any?> { insertRemoteKeys(it) }

suspend fun RalnoNiaDao2.deleteByModule(moduleId: String?): Any? =
    suspendCoroutineUninterceptedOrReturn<Any?> { deleteByModule(moduleId, it) }

suspend fun RalnoNiaDao2.updateRemoteKeys(ralnoNiaId: String, remoteId: String, remoteKeyType: String): Boolean =
    suspendCoroutineUninterceptedOrReturn<Boolean> { updateRemoteKeys(ralnoNiaId, remoteId, remoteKeyType, it) }

suspend fun RalnoNiaDao2.insertMileageLogs(mileageLogs: ArrayList<*>): Any? =
    suspendCoroutineUninterceptedOrReturn<Any?> { insertMileageLogs(mileageLogs, it) }

// The offline logs DAO under the names the sync calls: the newest offline log (the trip that may
// still run), and the delete of one log.

suspend fun OfflineMileageLogsDao.deleteLog(): OfflineRalnoNiaEntity? = updateLog()

suspend fun OfflineMileageLogsDao.deleteLog(logId: String?) = getLogById(logId)
