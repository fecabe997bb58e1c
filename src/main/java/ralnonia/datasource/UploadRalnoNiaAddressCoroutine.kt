/*
 * Sends the start and end addresses of one mileage log as an update. It builds a JSON body with
 * the log id and two waypoints, each holding an id and an address, then sends it without an
 * attachment through updateRalnoNia with the formatneeded header.
 */
package ralnonia.datasource

import k7.LocationSettings
import mileage.tracking.JsonUploadRequest
import org.json.JSONArray
import org.json.JSONObject
import qp.MileageApi
import java.util.HashMap

suspend fun UploadRalnoNiaAddressCoroutine(
    moduleId:String,
    wayPointIds: Pair<String?,String?>,
    startAddress: String?,
    endAddress: String?,
    api: LocationSettings
): Any? {
    val headers = HashMap<String, String>()
    headers.put("formatneeded", "true")
    val logNode = JSONObject()
    logNode.put("mileage_log_id", moduleId  )
    val wayPoints = JSONArray()
    val startPointNode = JSONObject()
    // org.json removes a key that is put with a null value, so a null waypoint id or address is
    // left out of its node.
    startPointNode.put(
        "waypoint_id",
        wayPointIds.first
    )
    startPointNode.put(
        "address",
        startAddress
    )
    val endPointNode = JSONObject()
    endPointNode.put(
        "waypoint_id",
        wayPointIds.second
    )
    endPointNode.put(
        "address",
        endAddress
    )
    wayPoints.put(startPointNode)
    wayPoints.put(endPointNode)
    logNode.put("way_points", wayPoints)
    val body = JsonUploadRequest.uploadJsonWithAttachment(logNode.toString(), null, null)
    var response = (api.mileageApi as MileageApi).updateRalnoNia( moduleId, body,headers)
    return response
}
