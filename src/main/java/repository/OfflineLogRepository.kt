package repository

import app.data.dao.OfflineMileageLogsDao
import com.zoho.mileage_tracker_library.database.model.OfflineRalnoNiaEntity
import kotlinx.coroutines.flow.Flow

/** The tracking banner's logs: the tracker's offline log being recorded, from the offline logs' DAO. */
class OfflineLogRepository(private val offlineLogsDao: OfflineMileageLogsDao) : MileageLogRepository {
    override fun trackedEntity(): Flow<OfflineRalnoNiaEntity?> = offlineLogsDao.observeUnsyncedLogs()
}
