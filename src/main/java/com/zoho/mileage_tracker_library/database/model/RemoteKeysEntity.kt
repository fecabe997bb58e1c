/*
 * Keeps one Room row of nullable prevKey and nextKey for each repoId and moduleConstant pair.
 */
package com.zoho.mileage_tracker_library.database.model

import androidx.room.Entity

/**
 * With the two-column key, one repoId can hold a row per moduleConstant, but a repeated pair
 * conflicts.
 */
@Entity(tableName = "remotekeys", primaryKeys = ["repoId", "moduleConstant"])
data class RemoteKeysEntity(
    val repoId: String,
    val moduleConstant: String,
    val prevKey: Int?,
    val nextKey: Int?,
    var orgId: String = ""
)
