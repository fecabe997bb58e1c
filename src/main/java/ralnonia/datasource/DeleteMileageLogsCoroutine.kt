/*
 * Hands the id list to dataSource.source.insertLocations and suspends until it finishes.
 */
package ralnonia.datasource

import java.util.ArrayList

suspend fun DeleteMileageLogsCoroutine(dataSource: OfflineRalnoNiaSyncCallback, ralnoNiaIds: ArrayList<String>) {
    dataSource.source.insertLocations(ralnoNiaIds)
}
