/*
 * Pairs a nullable original index with a nullable location; both default to null.
 */
package com.zoho.mileage_tracker_library.modules.ralnonia.data.model

data class SnappedPoints(
    var originalIndex: Int? = null,
    var location: SnapLocation? = null)
