/*
 * Serializable model of a frequent location: a list of address points, a classification type
 * string and a bidirectional flag.
 */
package com.zoho.mileage_tracker_library.modules.locationbased.data.model

import com.zoho.mileage_tracker_library.common.model.BaseJsonModel
import java.io.Serializable

data class FrequentLocation(
        var location_details: ArrayList<LocationAddress>? = null,
        var classification_type:String? = null,
        var is_bidirectional:Boolean = false
): BaseJsonModel(), Serializable
