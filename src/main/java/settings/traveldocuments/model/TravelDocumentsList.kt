/*
 * Wraps the travel documents read from the travel_documents key; the list is null unless given.
 */
package settings.traveldocuments.model

import api.ApiFailure
import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2
data class TravelDocumentsList (

    @field:b_2("travel_documents") val travelDocuments : List<TravelDocumentDetails>? = null

) : ApiFailure(), Serializable
