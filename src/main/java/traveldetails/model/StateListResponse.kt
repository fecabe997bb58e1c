/*
 * Gson-mapped response whose "states" array fills stateList; it extends ApiFailure and is
 * Serializable.
 */
package traveldetails.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList
import api.ApiFailure

data class StateListResponse(
    @SerializedName("states")
    var stateList : ArrayList<StateList>? = null
): ApiFailure(), Serializable
