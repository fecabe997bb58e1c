package com.zoho.mileage_tracker_library.modules.ralnonia.data.model

import com.google.gson.annotations.SerializedName as b_2
import com.zoho.mileage_tracker_library.database.model.RalnoNiaEntity
/**
 * Each property maps to the JSON key named in its b_2 annotation. Most strings default to "" and
 * numbers to 0.0 or false, so a missing key yields an empty value rather than null. Only
 * offlineRalnoNiaId, wayPoints, description and the four coordinates stay null when absent, so
 * callers must tell "no coordinate" from 0.0 by checking null, since 0.0 is a valid latitude or
 * longitude.
 */
data class RalnoNia(
    @b_2("mileage_log_id")
    val ralnoNiaId: String = "",

    @b_2("offline_mileage_log_id")
    val offlineRalnoNiaId: String? = null,

    @b_2("start_address")
    val startAddress: String = "",

    @b_2("end_address")
    val endAddress: String = "",

    @b_2("start_waypoint_id")
    val startWaypointId: String = "",

    @b_2("end_waypoint_id")
    val endWaypointId: String = "",

    @b_2("way_points")
    val wayPoints: ArrayList<WayPoints>? = null,

    @b_2("start_time")
    val startTime: String = "",

    @b_2("end_time")
    val endTime: String = "",

    @b_2("distance")
    val distance: Double = 0.0,

    @b_2("mileage_unit_formatted")
    val mileageUnitFormatted: String = "",

    @b_2("gps_coordinates")
    val gpsCoordinates: String = "",

    @b_2("route_map_url")
    val routeMapUrl: String = "",

    @b_2("classification_type")
    val classificationType: String = "",

    @b_2("description")
    val description: String? = null,

    @b_2("is_auto_classified")
    val isAutoClassified: Boolean = false,

    @b_2("amount_formatted")
    val amountFormatted: String = "",

    @b_2("start_date")
    val startDate: String = "",

    @b_2("mileage_unit")
    val mileageUnit: String = "",

    @b_2("start_date_formatted")
    val startDateFormatted: String = "",

    @b_2("status")
    val status: String = "",

    @b_2("status_formatted")
    val statusFormatted: String = "",

    @b_2("expense_id")
    val expenseId: String = "",

    @b_2("is_merged")
    val isMerged: Boolean = false,

    @b_2("start_latitude")
    val startLatitude: Double? = null,

    @b_2("start_longitude")
    val startLongitude: Double? = null,

    @b_2("end_latitude")
    val endLatitude: Double? = null,

    @b_2("end_longitude")
    val endLongitude: Double? = null) {
}

/**
 * Copies every field except orgId and the list filter flags, so the returned log carries no
 * filter state or organisation.
 */
fun RalnoNiaEntity.toRalnoNia(): RalnoNia = RalnoNia(
    ralnoNiaId = ralnoNiaId,
    offlineRalnoNiaId = offlineRalnoNiaId,
    startAddress = startAddress,
    endAddress = endAddress,
    startWaypointId = startWaypointId,
    endWaypointId = endWaypointId,
    startTime = startTime,
    endTime = endTime,
    distance = distance,
    mileageUnitFormatted = mileageUnitFormatted,
    gpsCoordinates = gpsCoordinates,
    routeMapUrl = routeMapUrl,
    classificationType = classificationType,
    description = description,
    isAutoClassified = isAutoClassified,
    amountFormatted = amountFormatted,
    startDate = startDate,
    mileageUnit = mileageUnit,
    startDateFormatted = startDateFormatted,
    status = status,
    statusFormatted = statusFormatted,
    expenseId = expenseId,
    isMerged = isMerged,
    startLatitude = startLatitude,
    startLongitude = startLongitude,
    endLatitude = endLatitude,
    endLongitude = endLongitude
)

/**
 * The entity's filter flags keep their defaults (false), so a saved log is in no filtered list
 * until the filter queries mark it.
 */
fun RalnoNia.toRalnoNiaEntity(
    orgId: String
): RalnoNiaEntity = RalnoNiaEntity(
    orgId = orgId,
    ralnoNiaId = ralnoNiaId,
    offlineRalnoNiaId = offlineRalnoNiaId,
    startAddress = startAddress,
    endAddress = endAddress,
    startWaypointId = startWaypointId,
    endWaypointId = endWaypointId,
    startTime = startTime,
    endTime = endTime,
    distance = distance,
    mileageUnitFormatted = mileageUnitFormatted,
    gpsCoordinates = gpsCoordinates,
    routeMapUrl = routeMapUrl,
    classificationType = classificationType,
    description = description,
    isAutoClassified = isAutoClassified,
    amountFormatted = amountFormatted,
    mileageUnit = mileageUnit,
    startDateFormatted = startDateFormatted,
    status = status,
    statusFormatted = statusFormatted,
    expenseId = expenseId,
    startDate = startDate,
    isMerged = isMerged,
    startLatitude = startLatitude,
    startLongitude = startLongitude,
    endLatitude = endLatitude,
    endLongitude = endLongitude
)
