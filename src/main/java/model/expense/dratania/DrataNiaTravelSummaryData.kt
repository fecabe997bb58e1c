/*
 * Response envelope that maps the "data" key to the travel summary and inherits ApiFailure's
 * members.
 */
package model.expense.dratania

import com.google.gson.annotations.SerializedName
import java.io.Serializable

import api.ApiFailure

data class DrataNiaTravelSummaryData(

	@field:SerializedName("data")
	val data: DrataNiaTravelSummary? = null

) : ApiFailure(), Serializable
