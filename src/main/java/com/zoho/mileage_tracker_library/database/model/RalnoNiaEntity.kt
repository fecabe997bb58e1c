/*
 * Defines the Room table "mileage", where each row holds one mileage record: addresses, waypoint
 * ids, times, distance, formatted amount and status, plus optional coordinates. Most fields
 * default to empty strings or false, so a row can be built from just a few values.
 */
package com.zoho.mileage_tracker_library.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Because id auto-generates, Room treats the default 0 as unset and assigns a new key on insert.
 * Only id and orgId are var; other fields need copy() to change.
 */
@Entity(tableName = "mileage")
data class RalnoNiaEntity (
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var orgId: String = "",
    val ralnoNiaId: String = "",
    val offlineRalnoNiaId: String? = null,
    val startAddress: String = "",
    val endAddress: String = "",
    val startWaypointId: String = "",
    val endWaypointId: String = "",
    val startTime: String = "",
    val endTime: String = "",
    val distance: Double = 0.0,
    val mileageUnitFormatted: String = "",
    val gpsCoordinates: String = "",
    val routeMapUrl: String = "",
    val classificationType: String = "",
    val description: String? = null,
    val isAutoClassified: Boolean = false,
    val amountFormatted: String = "",
    val mileageUnit: String = "",
    val startDateFormatted: String = "",
    val status: String = "",
    val isAllFilter: Boolean = false,
    val isDateFilter: Boolean = false,
    val isSearchFilter: Boolean = false,
    val statusFormatted: String = "",
    val expenseId: String = "",
    val startDate: String = "",
    val isMerged: Boolean = false,
    val startLatitude: Double? = null,
    val startLongitude: Double? = null,
    val endLatitude: Double? = null,
    val endLongitude: Double? = null
)
