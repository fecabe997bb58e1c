/*
 * Hands tripId to the repository's unmergeLog and returns its result.
 */
package app.ralnonia

suspend fun RalnoNiaVM.unmergeMileageLogsContinuation(tripId:String) =
    ralnoNiaRepo.unmergeLog(tripId)
