/*
 * Gson maps the JSON "results" key onto a nullable list of LocationAddress.
 */
package com.zoho.mileage_tracker_library.modules.locationbased.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LocationAddressList (
    @SerializedName("results")
     var results :ArrayList<LocationAddress>?
): Serializable
