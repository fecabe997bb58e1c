/*
 * Wraps a nullable list of SnappedPoints, which is null by default.
 */
package com.zoho.mileage_tracker_library.modules.ralnonia.data.model

data class SnappedToRoad(
    var snappedPoints: List<SnappedPoints>? = null,
)
