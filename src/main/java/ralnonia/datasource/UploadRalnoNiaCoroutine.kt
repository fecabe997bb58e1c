/*
 * Uploads one recorded offline trip as a new mileage log. It first writes every location into a
 * coordinates JSON file in the app's files directory. It then builds a log body whose two
 * waypoints come from the first and last locations, and sends it with that file attached through
 * uploadRalnoNia for the entity's org id. The API response is returned unchanged.
 */
package ralnonia.datasource

import android.text.TextUtils
import com.zoho.mileage_tracker_library.database.model.RalnoNiaLocationEntity
import com.zoho.mileage_tracker_library.database.model.OfflineRalnoNiaEntity
import common.Hilt_AppDelegate
import k7.LocationSettings
import mileage.tracking.JsonUploadRequest
import mileage.tracking.reverseGeocode
import org.json.JSONArray
import org.json.JSONObject
import qp.MileageApi
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

suspend fun UploadRalnoNiaCoroutine(
    offlineRalnoNia: OfflineRalnoNiaEntity,
    ralnoNiaLocations: List<RalnoNiaLocationEntity>?,
    context:Hilt_AppDelegate?,
    api: LocationSettings,
    distanceInMeters:Float
): Any? {
    val headers = HashMap<String, String>()
    // context must not be null or this throws. The name is unique per id and offline id pair, so a
    // retry for the same trip overwrites the earlier file.
    val file = File(
        context!!.filesDir, "coordinates_${offlineRalnoNia?.id}" +
                "_${offlineRalnoNia?.offlineRalnoNiaId}.txt"
    )
    // every recorded point of the trip, written to the attached coordinates file
    val coordinatesFormat: NumberFormat = DecimalFormat("#.######", DecimalFormatSymbols(Locale.US))
    val coordinatesNode = JSONObject()
    val pathArray = JSONArray()
    ralnoNiaLocations?.forEach { location ->
        val pointNode = JSONObject()
        // The pattern keeps at most six decimals and drops trailing zeros, and Locale.US forces a
        // dot separator: 12.3456789 becomes "12.345679" and 10.0 becomes "10".
        pointNode.put("lat", coordinatesFormat.format(location.latitude).toString())
        pointNode.put("lon", coordinatesFormat.format(location.longitude).toString())
        pathArray.put(pointNode)
    }
    coordinatesNode.put("path", pathArray)
    val coordinatesData = coordinatesNode.toString()
    val fileWriter = FileOutputStream(file)
    val oswriter = OutputStreamWriter(fileWriter)
    oswriter.append(coordinatesData)
    oswriter.flush()
    // The writer is closed before the path is passed to the request, so the file is complete when
    // it is attached.
    oswriter.close()
    fileWriter.close()
    val path = file.absolutePath ?: ""
    val orgId = offlineRalnoNia.orgId
    // With a single location, both waypoints share it. With a null or empty list, both are null
    // and fall back to latitude and longitude "0" and an empty time_stamp.
    val startLocation:RalnoNiaLocationEntity?=ralnoNiaLocations?.firstOrNull()
    val endLocation:RalnoNiaLocationEntity?=ralnoNiaLocations?.lastOrNull()
    val mNumberFormat: NumberFormat
    mNumberFormat = DecimalFormat("#.######", DecimalFormatSymbols(Locale.US))
    val logNode = JSONObject()

    val wayPoints = JSONArray()
    val simpleDateFormat: DateFormat

    // Timestamps are read as epoch milliseconds and written in the device's default time zone,
    // with a numeric offset such as +0530.
    simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)

    val startPointNode = JSONObject()
    startPointNode.put("order", 0)
    startPointNode.put(
        "latitude",
        "${mNumberFormat.format(startLocation?.latitude ?: 0).toString()}"
    )
    startPointNode.put(
        "longitude",
        "${mNumberFormat.format(startLocation?.longitude ?: 0).toString()}"
    )
    startPointNode.put(
        "time_stamp", "${startLocation?.timeStamp?.let {
            simpleDateFormat
                .format(Date(it.toLong()))
        } ?: ""}"
    )
    val startAddress:String?=offlineRalnoNia?.startAddress
    startPointNode.put(
        "address",
        if (TextUtils.isEmpty(startAddress)) reverseGeocode(context, startLocation?.latitude, startLocation?.longitude)
        else startAddress
    )
    wayPoints.put(startPointNode)

    val endPointNode = JSONObject()
    endPointNode.put("order", 1)
    endPointNode.put(
        "latitude",
        "${mNumberFormat.format(endLocation?.latitude?:0).toString()}"
    )
    endPointNode.put(
        "longitude",
        "${mNumberFormat.format(endLocation?.longitude?:0).toString()}"
    )
    endPointNode.put(
        "time_stamp", "${endLocation?.timeStamp?.let {
            simpleDateFormat
                .format(Date(it.toLong()))
        } ?: ""}"
    )
    val endAddress:String?=offlineRalnoNia?.endAddress
    endPointNode.put(
        "address",
        if (TextUtils.isEmpty(endAddress)) reverseGeocode(context, endLocation?.latitude, endLocation?.longitude)
        else endAddress
    )
    wayPoints.put(endPointNode)
    logNode.put("way_points", wayPoints)

    logNode.put("classification_type",  "")
    logNode.put("distance_meters", distanceInMeters)
    logNode.put("offline_mileage_log_id",offlineRalnoNia.offlineRalnoNiaId)

    logNode.put("description", "")

    logNode.put("is_round_trip",  false)
    logNode.put("time_zone", offlineRalnoNia?.timeZone)

    // The file goes as the attachment under gps_mileage_data. No formatneeded header is set for
    // this call.
    val body = JsonUploadRequest.uploadJsonWithAttachment(logNode.toString(), path, "gps_mileage_data")
    var response = (api.mileageApi as MileageApi).uploadRalnoNia( orgId, body,headers)
    return response
}
