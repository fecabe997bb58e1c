/*
 * Suspends while dataSource.target.insertRemoteKeys runs, and returns nothing.
 */
package ralnonia.datasource

suspend fun ClearAllKeysCoroutine(dataSource: OfflineRalnoNiaSyncCallback ) {
    dataSource.target.insertRemoteKeys()
}
