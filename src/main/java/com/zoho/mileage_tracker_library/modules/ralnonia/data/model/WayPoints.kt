/*
 * Carries one address string, serialized under the JSON key address.
 */
package com.zoho.mileage_tracker_library.modules.ralnonia.data.model

import com.google.gson.annotations.SerializedName

data class  WayPoints(
    @SerializedName("address")
    val address: String = ""
)
