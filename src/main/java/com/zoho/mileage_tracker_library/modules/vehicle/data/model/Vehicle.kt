/*
 * Models a vehicle mapped by Gson, which also accepts the keys id and name for vehicleId and
 * vehicle_name. constructJsonString writes a subset of the fields back out as JSON text.
 */
package com.zoho.mileage_tracker_library.modules.vehicle.data.model

import com.google.gson.annotations.SerializedName

import org.json.JSONObject

import java.io.Serializable

data class Vehicle(
    @SerializedName(value = "vehicle_id", alternate = ["id"])
    var vehicleId:String? = null,
    var model: String? = null,
    @SerializedName(value = "vehicle_name", alternate = ["name"]) var vehicle_name: String?=null,
    var year: String? = null,
    var fuel_type: String? = null,
    var can_auto_assign_bluetooth: Boolean = false,
    var is_default_vehicle: Boolean=false,
    var vehicle_status: String? = null,
) : Serializable {

    /**
     * Leaves out vehicleId and can_auto_assign_bluetooth. org.json's put with a null value removes
     * the key, so null string fields do not appear in the output.
     */
    fun constructJsonString(): String {
        return JSONObject().apply {
            put("vehicle_name", vehicle_name)
            put("model", model)
            put("year", year)
            put("fuel_type", fuel_type)
            put("is_default_vehicle", is_default_vehicle)
            put("vehicle_status", vehicle_status)
        }.toString()
    }
}
