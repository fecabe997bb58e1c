package traveldetails.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import org.json.JSONObject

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
) : Serializable {
    @SerializedName("country")
    var country: String? = null

    @SerializedName("state_code")
    var stateCode: String? = null

    /**
     * The address as the traveller update sends it: each part that is set under its reply name, and
     * the type ("home", "work") when any part is; an address with no part gives an empty object.
     */
    fun constructJson(address: Address, type: String): JSONObject {
        val json = JSONObject()
        val parts = listOf(
            "address1" to address.address1, "address2" to address.address2, "address3" to address.address3,
            "city" to address.city, "pin_code" to address.pinCode, "state" to address.state,
            "state_code" to address.stateCode, "country" to address.country
        )
        for ((key, value) in parts) {
            if (!value.isNullOrEmpty()) json.put(key, value)
        }
        if (json.length() > 0) json.put("address_type", type)
        return json
    }
}
