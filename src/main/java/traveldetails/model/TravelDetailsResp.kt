/*
 * Gson-mapped response for the traveler, user and delegates keys; each defaults to an empty object
 * or list, although the types still allow null.
 */
package traveldetails.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList
import model.settings.users.User
import api.ApiFailure
import settings.delegate.model.DelegateDetails

data class TravelDetailsResp(
    @SerializedName("traveler")
    val traveler : TravelerDetails? = TravelerDetails(),
    @SerializedName("user")
    val user : User? = User(),
    @SerializedName("delegates")
    val delegates : ArrayList<DelegateDetails>? = arrayListOf()
):ApiFailure(), Serializable
