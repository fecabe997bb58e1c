/*
 * Holds the travel-document edit page response: consent flag, country list and the document, each
 * field bound to its JSON key, serializable and an ApiFailure.
 */
package settings.traveldocuments.model

import api.ApiFailure
import java.io.Serializable
import model.settings.CountryList
import com.google.gson.annotations.SerializedName as b_2
data class TravelDocumentsEditPage (

    @field:b_2("user_consent_received") val userConsentReceived : Boolean? = null,
    @field:b_2("countries") val countries : ArrayList<CountryList>? = null,
    @field:b_2("travel_document") val travelDocument : TravelDocumentDetails = TravelDocumentDetails()

) : ApiFailure(), Serializable
