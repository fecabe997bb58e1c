/*
 * Merges logs through the repository, ids comma-joined, so [a, b] becomes "a,b".
 */
package app.ralnonia

suspend fun RalnoNiaVM.mergeMileageLogsContinuation(expenseIds:List<String>) =
    ralnoNiaRepo.mergeLogs(expenseIds.joinToString(","))
