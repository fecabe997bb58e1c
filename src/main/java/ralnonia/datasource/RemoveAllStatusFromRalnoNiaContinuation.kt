/*
 * Delegates entirely to source.updateTrip, passing no arguments and returning nothing.
 */
package ralnonia.datasource

suspend fun MileageLogsLocalDataSource.removeAllStatusFromRalnoNia() {
        source.updateTrip()
    }
