/*
 * Delegates entirely to source.deleteLog, called here with no arguments.
 */
package ralnonia.datasource

suspend fun MileageLogsLocalDataSource.removeDateFilterFromRalnoNia() {
        source.deleteLog()
    }
