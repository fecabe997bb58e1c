/*
 * Passes the possibly null org id to dataSource.source.saveWorkSchedule and suspends.
 */
package ralnonia.datasource

suspend fun ClearMileageLogsCoroutine(dataSource: OfflineRalnoNiaSyncCallback,orgId:String?) {
    dataSource.source.saveWorkSchedule(orgId)
}
