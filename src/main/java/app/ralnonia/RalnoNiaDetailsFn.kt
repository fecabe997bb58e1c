/*
 * Collects a log's details as RalnoNia models and writes each one into the view model's UI state.
 */
package app.ralnonia

import app.network.ApiCalls

internal suspend fun ralnoNiaDetailsFn(vm: RalnoNiaVM, ralnoNiaId: String) {
    val flow = vm.ralnoNiaRepo.getLog(ralnoNiaId)
    val updater = RalnoNiaDetailsUpdater(vm)
    ApiCalls.collectFlow(RalnoNiaDetailsFlow(flow)) { updater.update(it) }
}
