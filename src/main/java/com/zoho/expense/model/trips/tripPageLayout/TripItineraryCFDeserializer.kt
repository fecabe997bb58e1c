/*
 * Rewrites a page layout response in place before Gson maps it to ItineraryPagelayout. deserialize
 * checks the response code, and only when it is 0 does reConstructPageLayoutJson take each of the
 * six mode arrays from "data" and pass them to processPageLayout. processPageLayout sorts each
 * array's entries into two lists and writes them back, under the same key, on the top-level
 * object. enabled_travel_modes is also moved up a level and "data" is then removed, so the final
 * mapping reads everything from the top level.
 */
package com.zoho.expense.model.trips.tripPageLayout

import android.text.TextUtils
import com.zoho.expense.model.trips.tripDetails.ItineraryPagelayout
import com.zoho.finance.common.BaseAppDelegate
import java.lang.reflect.Type
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import json.JsonObject
import json.JsonPrimitive

class TripItineraryCFDeserializer : JsonDeserializer<ItineraryPagelayout> {


    // Splits a page layout array into custom fields (those with a customfield_id) and entity customization fields
    private fun processPageLayout(jsonPageLayoutArray: JsonArray?, pageLayoutKeyValue: String, mainJsonObj: JsonObject) {
        val customfieldsList = JsonArray()
        val entityCfList = JsonArray()
        val innerModifiedObj = JsonObject()

        // A null array still writes the key, with both lists empty.
        jsonPageLayoutArray?.forEach {
            val cfJsonObj = it.asJsonObject
            // Entries with a missing, null or empty customfield_id go to the entity list.
            val cfIdElement = cfJsonObj.get("customfield_id")
            if (cfIdElement == null || cfIdElement.isJsonNull || TextUtils.isEmpty(cfIdElement.asString)) {
                entityCfList.add(cfJsonObj)
            } else {
                // A multiselect entry's array value moves to ms_value, and both value and
                // value_formatted are dropped, so a value that is not an array is lost.
                if (cfJsonObj.get("data_type")?.asString == "multiselect") {
                    val value = cfJsonObj.get("value")
                    if (value != null && value is JsonArray) {
                        cfJsonObj.add("ms_value", value)
                    }
                    cfJsonObj.remove("value")
                    cfJsonObj.remove("value_formatted")
                } else if (cfJsonObj.get("data_type")?.asString == "external_lookup") {
                    // For example, a customfield_id of 12 gives
                    // /entitylist?per_page=50&lookup_field_id=12.
                    val layoutField = "/entitylist?per_page=50&lookup_field_id=" + cfJsonObj.get("customfield_id").asString
                    cfJsonObj.add("autocomplete_url", JsonPrimitive(layoutField))
                    cfJsonObj.add("lookup_field", cfJsonObj.get("lookup_field"))
                }
                customfieldsList.add(cfJsonObj)
            }
        }

        innerModifiedObj.add("custom_fields", customfieldsList)
        innerModifiedObj.add("entity_customization_field", entityCfList)
        mainJsonObj.add(pageLayoutKeyValue, innerModifiedObj)
    }

    private fun reConstructPageLayoutJson(mainJsonObj: JsonObject?) {
        listOf("flight_page_layout", "hotel_page_layout", "car_page_layout", "bus_page_layout", "train_page_layout", "ferry_page_layout").forEach { pageLayoutKeyValue ->
            val jsonPageLayoutArray = mainJsonObj?.get("data")?.asJsonObject?.get(pageLayoutKeyValue)
            // A missing key, or a value that is not an array, reaches processPageLayout as null.
            processPageLayout(jsonPageLayoutArray as? JsonArray, pageLayoutKeyValue, mainJsonObj!!)
        }
        mainJsonObj?.add("enabled_travel_modes", mainJsonObj.get("data")?.asJsonObject?.get("enabled_travel_modes"))
        mainJsonObj?.remove("data")
    }

    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): ItineraryPagelayout {
        val mainJsonObj = json as JsonObject
        // With any other code the response is mapped as received, without the rewrite.
        if (mainJsonObj.get("code").asInt == 0) {
            reConstructPageLayoutJson(mainJsonObj)
        }
        return BaseAppDelegate.logger.fromJson(json, ItineraryPagelayout::class.java)
    }
}
