/*
 * Passes one ralnoNiaId's expense id, type and note to source.updateTripDetails and returns its
 * result.
 */
package ralnonia.datasource

suspend fun MileageLogsLocalDataSource.updateExpenseDetailsInLog(ralnoNiaId: String, expenseId: String, expenseType: String, expenseNote: String) =
        source.updateTripDetails(ralnoNiaId, expenseId, expenseType, expenseNote)
