/*
 * Response envelope that maps the "data" key to a mutable PageLayoutsItem and inherits
 * ApiFailure's members.
 */
package model.pagelayout

import com.google.gson.annotations.SerializedName
import java.io.Serializable

import api.ApiFailure

data class PageLayoutItemDetail(

	@field:SerializedName("data")
	var pageLayoutData: PageLayoutsItem? = null

) : ApiFailure(), Serializable
