/*
 * Passes the possibly null module id to dataSource.target.deleteByModule and suspends.
 */
package ralnonia.datasource

suspend fun ClearRemoteKeysCoroutine(dataSource: OfflineRalnoNiaSyncCallback,  moduleId: String?) {
    dataSource.target.deleteByModule(moduleId)
}
