/*
 * Stores notes for one ralnoNiaId by passing them to source.updateDescription.
 */
package ralnonia.datasource

suspend fun MileageLogsLocalDataSource.insertRalnoNiaNotes(
        ralnoNiaId: String,
        notes: String
    ) {
        source.updateDescription(ralnoNiaId, notes)
    }
