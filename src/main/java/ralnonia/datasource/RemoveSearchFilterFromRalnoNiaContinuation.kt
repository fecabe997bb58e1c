/*
 * Delegates entirely to source.updateStatus, called here with no arguments.
 */
package ralnonia.datasource

suspend fun MileageLogsLocalDataSource.removeSearchFilterFromRalnoNia() {
        source.updateStatus()
    }
