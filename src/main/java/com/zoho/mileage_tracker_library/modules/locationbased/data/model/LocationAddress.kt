/*
 * Serializable address point with coordinates stored as strings, a Long time defaulting to 0, and
 * optional place, address and naming fields.
 */
package com.zoho.mileage_tracker_library.modules.locationbased.data.model

import java.io.Serializable

data class LocationAddress(
        var latitude: String? = null,
        var longitude: String? = null,
        var time: Long = 0,
        var place_id: String? = null,
        var address: String? = null,
        var primaryAddress: String? = null,
        var secondaryAddress: String? = null,
        var custom_name:String? = null,
        var location_type:String? = null
): Serializable
