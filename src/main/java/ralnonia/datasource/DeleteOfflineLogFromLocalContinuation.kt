/*
 * Removes a log's locations, then the log itself, through offlineLogsDao.
 */
package ralnonia.datasource

suspend fun MileageLogsLocalDataSource.deleteOfflineLogFromLocal(logId: String) {
    offlineLogsDao.deleteLocations(logId)
    offlineLogsDao.deleteLog(logId)
}
