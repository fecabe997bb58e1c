package com.zoho.mileage_tracker_library.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * offflineRalnoNiaId is unique, which lets location rows use it as a foreign key parent, so
 * inserting a second trip with the same value fails. The triple-f spelling is the stored column
 * name, so renaming it changes the schema.
 */
@Entity(tableName = "offline_mileages", indices = [(Index(value = ["offflineRalnoNiaId"], unique = true))])
data class OfflineRalnoNiaEntity(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    @ColumnInfo(name = "orgId") var orgId: String = "",
    @ColumnInfo(name = "offflineRalnoNiaId") val offlineRalnoNiaId: String = "",
    @ColumnInfo(name = "startAddress") var startAddress: String = "",
    @ColumnInfo(name = "endAddress") var endAddress: String = "",
    @ColumnInfo(name = "date") var date: String = "",
    @ColumnInfo(name = "startTime") var startTime: String = "",
    @ColumnInfo(name = "endTime") var endTime: String = "",
    @ColumnInfo(name = "distance") var distance: Float = 0F,
    @ColumnInfo(name = "timeZone") var timeZone: String = "",
    @ColumnInfo(name = "isTripCompleted") var isTripCompleted: Boolean = false,
    @ColumnInfo(name = "sync_failure_count") var syncFailedCount: Int = 0,
    @ColumnInfo(name = "sync_failed_reason") var syncFailedReason : String = "",
    @ColumnInfo(name = "isSnapToRoadApplied") var isSnapToRoadApplied: Boolean = false
)
