/*
 * Joins the log IDs with commas, so [a, b] becomes "a,b", and has the repository exclude those
 * logs.
 */
package app.ralnonia

internal suspend fun excludeMileageLogsFn(vm: RalnoNiaVM, logIds: ArrayList<String>) =
    vm.ralnoNiaRepo.excludeLogs(logIds.joinToString(","))
