package traveldetails.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Reply model: one of the traveler's addresses, "home" or "work" by its type; each part may be
 * missing.
 */
data class Address(
    @SerializedName("address_type")
    var addressType: String? = null,
    @SerializedName("address1")
    var address1: String? = null,
    @SerializedName("address2")
    var address2: String? = null,
    @SerializedName("address3")
    var address3: String? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("pin_code")
    var pinCode: String? = null,
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("country_formatted")
    var countryFormatted: String? = null
) : Serializable
