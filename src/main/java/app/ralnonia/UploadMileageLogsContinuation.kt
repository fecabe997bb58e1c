/*
 * Raises the loading flag, waits for syncAllLogs(false), then drops the flag and empties the
 * selected ids in one update.
 */
package app.ralnonia

import kotlinx.coroutines.flow.update

suspend fun RalnoNiaVM.uploadMileageLogsContinuation() {
    uiState.update { it.copy(apiState = it.apiState.copy(isLoading = true)) }
    offlineLogsManager.syncAllLogs(false)
    uiState.update { it.copy(apiState = it.apiState.copy(isLoading = false), selectedIds = emptyList()) }
}
