package mileage.tracking

import android.location.Location
import api.ApiCalls
import api.ApiResult
import app.tracking.LocationRepository
import com.zoho.mileage_tracker_library.database.model.RalnoNiaLocationEntity
import com.zoho.mileage_tracker_library.database.model.OfflineRalnoNiaEntity
import common.Hilt_AppDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import k7.LocationSettings
import ralnonia.datasource.OfflineRalnoNiaSyncCallback
import ralnonia.datasource.UploadRalnoNiaCoroutine as uploadRalnoNia
import ralnonia.datasource.deleteOfflineLogFromLocal
import ralnonia.datasource.deleteLog
import ralnonia.datasource.getAllCoordinatesList
import mileage.tracking.checkAndRemoveWork as removeStaleWork

class RalnoNiaSync(
        @JvmField val appContext: Hilt_AppDelegate,
        @JvmField val repository: OfflineRalnoNiaSyncCallback,
        @JvmField val locationSettings: LocationSettings,
        locationRepository: LocationRepository
) {

    @JvmField
    val pendingLogIds = ArrayList<String>()

    /** The trips recorded on the device and not yet uploaded, newest list on each change. */
    val offlineLogs: Flow<List<OfflineRalnoNiaEntity>?>
        get() = repository.offlineLogsDao.observeCompletedLogs()

    /**
     * Returns null when no log has this id. Otherwise the id stays in pendingLogIds only while the
     * distance is computed and uploaded, and the result is a failed upload's code and message, or
     * null once the log is uploaded.
     */
    suspend fun uploadLog(logId: String, enqueueRetry: Boolean): Pair<Int, String>? {
        val log = repository.dao.getLocations(logId) ?: return null

        pendingLogIds.add(log.offlineRalnoNiaId)

        // When enqueueRetry is true, work already scheduled for this log is left in place.
        if (!enqueueRetry) {
            removeStaleWork(appContext, log.offlineRalnoNiaId)
        }

        try {
            return calculateLogDistance(log)
        } finally {
            pendingLogIds.remove(log.offlineRalnoNiaId)
        }
    }

    suspend fun processUnsyncedLogs(skipActionCheck: Boolean) {

        var activeTripId = ""

        // The active trip is looked up only when skipActionCheck is false and
        // ExpenseFormState.flag is set. Its id is then excluded from the start-time update below.
        if (!skipActionCheck && ExpenseFormState.flag) {
            val activeTrip = repository.dao.deleteLog()
            if (activeTrip != null) {
                activeTripId = activeTrip.offlineRalnoNiaId
            }
        }

        val unsyncedLogs = repository.dao.clearLogs()

        // With an empty activeTripId every returned log is updated, because a log id is expected
        // never to be empty.
        for (log in unsyncedLogs) {
            if (activeTripId != log.offlineRalnoNiaId) {
                repository.updateStartTime(log.offlineRalnoNiaId)
            }
        }
    }

    suspend fun syncAllLogs(forceSyncForType: Boolean) {
        // forceSyncForType selects which DAO query supplies the logs to sync.
        val pending = if (!forceSyncForType) repository.dao.getLogsToUpload() else repository.dao.insertLog()

        // Each log is processed in turn, so one slow upload delays all the logs after it.
        for (log in pending) {
            pendingLogIds.add(log.offlineRalnoNiaId)
            removeStaleWork(appContext, log.offlineRalnoNiaId)
            calculateLogDistance(log)
            pendingLogIds.remove(log.offlineRalnoNiaId)
        }
    }

    suspend fun snapLocationsToRoad(
        logEntity: OfflineRalnoNiaEntity,
        coordinates: List<RalnoNiaLocationEntity>?,
        totalDistance: Float,
        context: Hilt_AppDelegate
    ): Pair<Int, String>? {

        val coroutineResult = ApiCalls.safeApiCall(Dispatchers.IO) {
            uploadRalnoNia(
                logEntity,
                coordinates,
                context,
                locationSettings,
                totalDistance
            )
        }

        // On failure (no network, a server error) the message is stored on the log as its failure
        // reason and the log stays for a later retry. On success the uploaded log is deleted from
        // the device and null is returned.
        return when (coroutineResult) {
            is ApiResult.Failure -> {
                repository.updateLogField(logEntity.offlineRalnoNiaId, coroutineResult.message ?: "")
                Pair(coroutineResult.code ?: -1, coroutineResult.message ?: "")
            }
            is ApiResult.Success -> {
                withContext(Dispatchers.IO) {
                    repository.deleteOfflineLogFromLocal(logEntity.offlineRalnoNiaId)
                }
                null
            }
        }
    }

    suspend fun calculateLogDistance(logEntity: OfflineRalnoNiaEntity): Pair<Int, String>? {

        val logId = logEntity.offlineRalnoNiaId
        val coordinates = withContext(Dispatchers.IO) {
            repository.getAllCoordinatesList(logId)
        }

        // When snap-to-road is applied, the stored distance is sent unchanged and no distance is
        // recalculated from the points.
        if (logEntity.isSnapToRoadApplied) {
            return snapLocationsToRoad(logEntity, coordinates, logEntity.distance, appContext)
        }

        // Sum of the straight-line distances between consecutive recorded points
        var distance: Float? = null
        // A null coordinate list keeps distance null, so the stored distance is used. An empty or
        // single-point list gives 0.0f. For example, points 100 m and then 50 m apart give 150.0f
        // metres.
        coordinates?.let { coordList ->
            var previousLocation: Location? = null
            distance = 0.0f
            for (coord in coordList) {
                val currentLocation = Location("").apply {
                    latitude = coord.latitude
                    longitude = coord.longitude
                }
                // The first point has no predecessor, so it adds nothing to the total.
                previousLocation?.let { distance = currentLocation.distanceTo(it) + distance!! }
                previousLocation = currentLocation
            }
        }

        val finalDistance = distance ?: logEntity.distance
        repository.updateLogLocations(logId, finalDistance, null)

        return snapLocationsToRoad(logEntity, coordinates, finalDistance, appContext)
    }

}
