/*
 * Gson model holding the list of Flight entries read from the "per_diem_travel_summary" key; null
 * when the key is absent.
 */
package model.expense.dratania

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

import model.trips.tripDetails.Flight

data class DrataNiaTravelSummary(

	@field:SerializedName("per_diem_travel_summary")
	val drataNiaTravelSummary: ArrayList<Flight>? = null
) : Serializable
