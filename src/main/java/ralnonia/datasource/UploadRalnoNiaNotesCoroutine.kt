/*
 * Updates only the description of one mileage log. The body holds the log id and the new text, and
 * is sent without an attachment through updateRalnoNia with the formatneeded header.
 */
package ralnonia.datasource

import k7.LocationSettings
import mileage.tracking.JsonUploadRequest
import org.json.JSONObject
import qp.MileageApi
import java.util.HashMap

suspend fun UploadRalnoNiaNotesCoroutine(
    moduleId:String,
  newValue: String,
    api: LocationSettings
): Any? {
    val headers = HashMap<String, String>()
    headers.put("formatneeded", "true")
    val logNode = JSONObject()
    logNode.put("mileage_log_id", moduleId  )
    logNode.put("description", newValue)
    val body = JsonUploadRequest.uploadJsonWithAttachment(logNode.toString(), null, null)
    var response = (api.mileageApi as MileageApi).updateRalnoNia( moduleId, body,headers)
    return response
}
