package app.data.dao

import com.zoho.mileage_tracker_library.database.model.OfflineRalnoNiaEntity
import com.zoho.mileage_tracker_library.database.model.RalnoNiaLocationEntity
import kotlinx.coroutines.flow.Flow

/**
 * The tracker's offline trips and their points, as MileageDaoImpl serves them; the names are the
 * ones the implementation and the trackers call (several don't say what their statement does:
 * see MileageDaoImpl).
 */
interface OfflineMileageLogsDao {
    fun observeLocationsByLogId(logId: String): Flow<List<RalnoNiaLocationEntity>>

    suspend fun updateLog(): OfflineRalnoNiaEntity?

    suspend fun clearLogs(): List<OfflineRalnoNiaEntity>

    suspend fun insertLog(): List<OfflineRalnoNiaEntity>

    fun observeUnsyncedLogs(): Flow<OfflineRalnoNiaEntity?>

    fun observeCompletedLogs(): Flow<List<OfflineRalnoNiaEntity>>

    suspend fun getUnsyncedLocations(offlineLogId: String?): List<RalnoNiaLocationEntity>

    suspend fun getLocations(offlineLogId: String?): OfflineRalnoNiaEntity?

    suspend fun getLogById(offlineLogId: String?)

    suspend fun insertLocations(locations: List<RalnoNiaLocationEntity>)

    suspend fun insertDistanceUpdate(distance: Float, offlineLogId: String?)

    suspend fun updateLogTime(endTime: String?, offlineLogId: String)

    suspend fun updateDistance(endAddress: String?, offlineLogId: String?)

    suspend fun updateOfflineLog(logEntity: OfflineRalnoNiaEntity)

    suspend fun updateLocations(logId: String, locations: List<RalnoNiaLocationEntity>)

    suspend fun getLogsToUpload(): List<OfflineRalnoNiaEntity>

    suspend fun updateLogStatus(offlineLogId: String?)

    suspend fun updateLogRoute(offlineLogId: String, reason: String)

    suspend fun updateLogStatusAt(startAddress: String, offlineLogId: String?)

    suspend fun updateSpeed(logId: String, speed: Float?)

    suspend fun deleteLocations(logId: String?)
}
