/*
 * Gson-mapped response whose "results" array fills countryList, which is null unless set; it
 * extends ApiFailure.
 */
package traveldetails.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList
import model.settings.CountryList
import api.ApiFailure

data class CountryListResponse(
    @SerializedName("results")
    var countryList : ArrayList<CountryList>? = null
): ApiFailure(), Serializable
