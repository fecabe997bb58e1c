/*
 * Reads the unsynced locations for one ralnoNiaId from offlineLogsDao and returns them without
 * mapping.
 */
package ralnonia.datasource

import com.zoho.mileage_tracker_library.database.model.RalnoNiaLocationEntity as OfflineLogCoordinatesEntity

suspend fun MileageLogsLocalDataSource.getAllCoordinatesList(
        ralnoNiaId: String
    ): List<OfflineLogCoordinatesEntity> =
        offlineLogsDao.getUnsyncedLocations(ralnoNiaId)
