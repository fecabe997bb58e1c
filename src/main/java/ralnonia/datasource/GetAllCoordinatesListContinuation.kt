package ralnonia.datasource

/**
 * Returns only the DAO's unsynced locations for this log, not every stored coordinate.
 */
suspend fun MileageLogsLocalDataSource.getAllCoordinatesList(
        ralnoNiaId: String
    ): List<OfflineLogCoordinatesEntity> =
        offlineLogsDao.getUnsyncedLocations(ralnoNiaId)
