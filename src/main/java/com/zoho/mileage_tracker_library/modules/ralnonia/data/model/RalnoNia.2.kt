package com.zoho.mileage_tracker_library.modules.ralnonia.data.model

import com.zoho.mileage_tracker_library.database.model.RalnoNiaEntity

/**
 * Copies every field except orgId and the isSynced, isDeleted and isPending flags, so the returned
 * log carries no sync state or organisation.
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
 * The three flags default to false, so a log saved without them is stored as not synced, not
 * deleted and not pending; pass them explicitly to keep a row's existing state.
 */
fun RalnoNia.toRalnoNiaEntity(
    orgId: String,
    isSynced: Boolean = false,
    isDeleted: Boolean = false,
    isPending: Boolean = false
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
    isSynced = isSynced,
    isDeleted = isDeleted,
    isPending = isPending,
    statusFormatted = statusFormatted,
    expenseId = expenseId,
    startDate = startDate,
    isMerged = isMerged,
    startLatitude = startLatitude,
    startLongitude = startLongitude,
    endLatitude = endLatitude,
    endLongitude = endLongitude
)
