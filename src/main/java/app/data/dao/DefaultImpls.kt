package app.data.dao

import com.zoho.mileage_tracker_library.database.model.RalnoNiaLocationEntity

/** The offline logs DAO's transaction bodies, run through the database's withTransaction. */
object DefaultImpls {
    /** A trip's recorded points give way to the road-snapped ones. */
    @JvmStatic
    suspend fun snapToRoadAppliedCoordinates(dao: OfflineMileageLogsDao, logId: String, locations: List<RalnoNiaLocationEntity>) {
        dao.deleteLocations(logId)
        dao.insertLocations(locations)
    }
}
