/*
 * Feeds each offline-log flow value into pendingRequest; a null flow skips collection.
 */
package app.ralnonia

import app.network.ApiCalls

suspend fun RalnoNiaVM.getOfflineLogsContinuation() {
    ApiCalls.collectFlow(ralnoNiaRepo.getOfflineLogs()?:return){
        pendingRequest.value = it
    }
}
