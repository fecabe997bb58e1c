/*
 * Gson model for one country entry, holding its country codes and ids, display and search text,
 * mobile dialing code and label, and an EU membership flag. Each is null when its key is missing,
 * and ApiFailure's members are inherited.
 */
package model.settings

import com.google.gson.annotations.SerializedName
import java.io.Serializable

import api.ApiFailure

data class CountryList(

	@field:SerializedName("country_code")
	val countryCode: String? = null,

	@field:SerializedName("mobile_code_label")
	val mobileCodeLabel: String? = null,

	@field:SerializedName("mobile_code")
	val mobileCode: String? = null,

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("text")
	val text: String? = null,

	@field:SerializedName("is_eu_country")
	val isEUCountry: Boolean? = null,

	@field:SerializedName("country_id")
	val countryId: String? = null,

	@field:SerializedName("search_text")
	val searchText: String? = null
) : ApiFailure(), Serializable
