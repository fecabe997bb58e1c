/*
 * Un-excludes logs through the repository, sending ids comma-joined without spaces.
 */
package app.ralnonia

suspend fun RalnoNiaVM.unexcludeMileageLogsContinuation(expenseIds:ArrayList<String>) =
    ralnoNiaRepo.unexcludeLogs(expenseIds.joinToString(","))
