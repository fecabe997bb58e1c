package ralnonia.datasource

import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia
import k7.LocationSettings
import kotlinx.coroutines.CoroutineScope
import mileage.tracking.JsonUploadRequest
import org.json.JSONObject

// The mileage logs' calls as the logs repository hands them on (written from its calls): each
// server call is a block that ApiCalls.execute runs and turns into a result, each local write a
// block run on the IO dispatcher. A list action sends the ids comma-joined, as the view model
// joins them.

/** The ids of a list action, as the JSONString form field the tracker's calls send. */
private fun logIdsBody(ralnoNiaIds: String) =
    JsonUploadRequest.uploadJsonWithAttachment(JSONObject().put("mileage_log_ids", ralnoNiaIds).toString(), null, null)

/** A log's notes (its description). */
fun AppliedLogIdsConnection(ralnoNiaId: String, notes: String, session: LocationSettings): suspend () -> Any? =
    { UploadRalnoNiaNotesCoroutine(ralnoNiaId, notes, session) }

/** A log's start and end addresses, each on its way point. */
fun TriggerSyncCoroutine(
    ralnoNiaId: String?,
    wayPointIds: Pair<String, String>?,
    startAddress: String?,
    endAddress: String?,
    session: LocationSettings
): suspend () -> Any? =
    { UploadRalnoNiaAddressCoroutine(ralnoNiaId ?: "", wayPointIds ?: Pair(null, null), startAddress, endAddress, session) }

fun UpdateLogFieldCoroutine(ralnoNiaIds: String, session: LocationSettings): suspend () -> Any? =
    { session.mileageApi.excludeMileageLogs(logIdsBody(ralnoNiaIds)) }

fun UnexcludeLogAction(ralnoNiaIds: String, session: LocationSettings): suspend () -> Any? =
    { session.mileageApi.unexcludeMileageLogs(logIdsBody(ralnoNiaIds)) }

fun CollectionsUtil(orgId: String, session: LocationSettings): suspend () -> Any? =
    { session.mileageApi.deleteMileageLogs(orgId) }

fun CreateSplitLog(ralnoNiaIds: String, session: LocationSettings): suspend () -> Any? =
    { session.mileageApi.mergeMileageLogs(logIdsBody(ralnoNiaIds)) }

fun RestoreSplitLogsAction(ralnoNiaId: String, session: LocationSettings): suspend () -> Any? =
    { session.mileageApi.unmergeMileageLog(ralnoNiaId) }

/** The log's new notes, stored. */
fun RecordOutcomeCoroutine(dao: MileageLogsLocalDataSource, ralnoNiaId: String, notes: String): suspend CoroutineScope.() -> Unit =
    { dao.insertRalnoNiaNotes(ralnoNiaId, notes) }

/** The status, its label and the amount of a log the server sent, stored. */
fun TransformTimestampToMileage(log: RalnoNia, dao: MileageLogsLocalDataSource): suspend CoroutineScope.() -> Unit =
    { dao.updateRalnoNia(log) }
