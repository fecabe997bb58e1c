/*
 * Passes the log id and reason to offlineLogsDao.updateLogRoute and returns its result.
 */
package ralnonia.datasource

suspend fun MileageLogsLocalDataSource.updateSyncFailedReason(id: String, reason: String) =
        offlineLogsDao.updateLogRoute(id, reason)
