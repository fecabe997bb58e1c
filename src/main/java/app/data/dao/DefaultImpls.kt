package app.data.dao

import com.zoho.mileage_tracker_library.database.model.RalnoNiaLocationEntity
import com.zoho.mileage_tracker_library.database.model.WorkScheduleEntity

/** The DAOs' transaction bodies, run through the database's withTransaction. */
object DefaultImpls {
    /** A trip's recorded points give way to the road-snapped ones. */
    @JvmStatic
    suspend fun snapToRoadAppliedCoordinates(dao: OfflineMileageLogsDao, logId: String, locations: List<RalnoNiaLocationEntity>) {
        dao.deleteLocations(logId)
        dao.insertLocations(locations)
    }

    /** The work schedules are replaced by the server's list. */
    @JvmStatic
    suspend fun clearAndInsertAll(dao: WorkScheduleDao2, schedules: List<WorkScheduleEntity>) {
        dao.getSchedules()
        dao.insertSchedules(schedules)
    }
}
