package ralnonia.datasource

import app.data.dao.MileageDao
import app.data.dao.OfflineMileageLogsDao
import app.data.dao.RalnoNiaDao2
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

    /** The server's answer to an upload is kept on the offline log. */
    suspend fun updateLogField(offlineLogId: String, message: String) = offlineLogsDao.updateLogRoute(offlineLogId, message)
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

suspend fun RalnoNiaDao2.insertRemoteKeys(): Any? = suspendCoroutineUninterceptedOrReturn<Any?> { insertRemoteKeys(it) }

suspend fun RalnoNiaDao2.deleteByModule(moduleId: String?): Any? =
    suspendCoroutineUninterceptedOrReturn<Any?> { deleteByModule(moduleId, it) }

suspend fun RalnoNiaDao2.updateRemoteKeys(ralnoNiaId: String, remoteId: String, remoteKeyType: String): Boolean =
    suspendCoroutineUninterceptedOrReturn<Boolean> { updateRemoteKeys(ralnoNiaId, remoteId, remoteKeyType, it) }

suspend fun RalnoNiaDao2.insertMileageLogs(mileageLogs: ArrayList<*>): Any? =
    suspendCoroutineUninterceptedOrReturn<Any?> { insertMileageLogs(mileageLogs, it) }
