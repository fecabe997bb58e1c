package com.zoho.mileage_tracker_library.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Each point points at its trip through offflineRalnoNiaId, and deleting the trip row deletes
 * its points too. The column is indexed so these cascades and lookups by trip do not scan the
 * whole table.
 */
@Entity (
        tableName = "geopoints_mapping", foreignKeys =
        [ForeignKey(entity = OfflineRalnoNiaEntity::class,
                parentColumns = ["offflineRalnoNiaId"],
                childColumns = ["offflineRalnoNiaId"], onDelete = ForeignKey.CASCADE)],
        indices = [(Index(value = ["offflineRalnoNiaId"]))]
)
/**
 * A null offlineRalnoNiaId skips the foreign key check.
 */
data class RalnoNiaLocationEntity(
    @PrimaryKey(autoGenerate = true) var id : Int = 0,
    @ColumnInfo(name = "offflineRalnoNiaId") val offlineRalnoNiaId: String? = null,
    @ColumnInfo(name = "latitude") val latitude: Double = 0.0,
    @ColumnInfo(name = "longitude") val longitude: Double = 0.0,
    @ColumnInfo(name = "timestamp") var timeStamp: Long? = null,
    @ColumnInfo(name = "isDiscarded") var isDiscarded: Boolean = false
)
