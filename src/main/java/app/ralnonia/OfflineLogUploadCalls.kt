package app.ralnonia

import app.ralnonia.repository.RalnoNiaRepository
import mileage.tracking.RalnoNiaSync

/** One offline log's upload, under the name the list's upload continuation calls it by. */
suspend fun RalnoNiaSync.uploadOfflineLog(offlineLogId: String, enqueueRetry: Boolean): Pair<Int, String>? =
    uploadLog(offlineLogId, enqueueRetry)

/**
 * After an upload that answered, its message is kept on the offline log (as a failed upload's
 * reason is), so the offline list shows what the server said.
 */
suspend fun RalnoNiaRepository.linkOfflineLog(offlineLogId: String, message: String) =
    updateOfflineLogError(offlineLogId, message)
