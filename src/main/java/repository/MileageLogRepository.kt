package repository

import com.zoho.mileage_tracker_library.database.model.OfflineRalnoNiaEntity
import kotlinx.coroutines.flow.Flow

/** The mileage logs as the live tracking banner reads them: the trip being recorded now, if any. */
interface MileageLogRepository {
    /** The newest offline log, again on each change of the offline logs. */
    fun trackedEntity(): Flow<OfflineRalnoNiaEntity?>
}
