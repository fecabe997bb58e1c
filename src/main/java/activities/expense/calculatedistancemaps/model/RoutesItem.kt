/*
 * Gson-mapped route option holding duration, distance, polyline and description as nullable
 * strings, plus an isSelected flag with no explicit serialized name.
 */
package activities.expense.calculatedistancemaps.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

data class RoutesItem(

	@b_2("duration")
	val duration: String? = null,

	@b_2("distanceMeters")
	val distanceMeters: String? = null,

	@b_2("polyline")
	val polyline: String? = null,

	@b_2("description")
	val description: String? = null,

	var isSelected : Boolean = false
) : Serializable
