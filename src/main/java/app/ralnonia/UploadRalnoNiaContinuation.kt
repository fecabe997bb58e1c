/*
 * Uploads one offline log and reconciles local state: a null response deletes the local log,
 * otherwise it is linked to the returned server id; either way its id leaves the selection.
 */
package app.ralnonia

import com.zoho.mileage_tracker_library.database.model.OfflineRalnoNiaEntity
import kotlinx.coroutines.flow.update

suspend fun RalnoNiaVM.uploadRalnoNiaContinuation(offlineRalnoNiaEntity: OfflineRalnoNiaEntity) {
    val offlineRalnoNiaId = offlineRalnoNiaEntity.offlineRalnoNiaId
    val offLineLogUploadResponse = offlineLogsManager.uploadOfflineLog(offlineRalnoNiaId,false)
    if (offLineLogUploadResponse == null){
        // delete log when upload is failed
        deleteOfflineLog(offlineRalnoNiaId)
        uiState.update {
            // Ids are compared case-sensitively, and every matching entry is removed.
            it.copy(selectedIds = it.selectedIds.filterNot { id->offlineRalnoNiaId.equals(id, false) } )
        }
        return
    }
    val serverId = offLineLogUploadResponse.second as String
    ralnoNiaRepo.linkOfflineLog(offlineRalnoNiaId,serverId)
    uiState.update {
        it.copy(selectedIds = it.selectedIds.filterNot { id->offlineRalnoNiaId.equals(id, false) } )
    }

}
