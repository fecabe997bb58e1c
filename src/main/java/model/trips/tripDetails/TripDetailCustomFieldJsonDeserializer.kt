/*
 * Reshapes a trip detail response in place before it is bound to TripDetail. For a zero response
 * code, deserialize copies four approval and trip-option settings from trip_preferences onto the
 * trip object and reshapes the trip's custom_fields. It then splits the top-level page_layout into
 * the custom_fields and entity_customization_field arrays. Multiselect handling differs between
 * the two paths: trip custom fields keep value_formatted, while page-layout ones drop it.
 * BaseAppDelegate.gson then binds the edited tree.
 */
package model.trips.tripDetails

import android.text.TextUtils
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.zoho.finance.common.BaseAppDelegate
import java.lang.reflect.Type

class TripDetailCustomFieldJsonDeserializer : JsonDeserializer<TripDetail> {
    // Multiselect values move to "ms_value"; the formatted value is kept for display.
    private fun reConstructCustomFieldsJson(customFields: JsonArray?) {
        // A null array is skipped, which happens when the trip has no custom_fields. Every element
        // must be an object, or asJsonObject throws.
        customFields?.let { jsonElements ->
            for (jsonElement in jsonElements) {
                val customFieldObject = jsonElement.asJsonObject
                if(customFieldObject.get("data_type")?.asString == "multiselect") {
                    customFieldObject.get("value")?.let { valueJson ->
                        if (valueJson is JsonArray) {
                            customFieldObject.add("ms_value", valueJson)
                        }
                    }
                    // Only value is removed here, so value_formatted stays beside ms_value.
                    // Example: value ["a","b"] and value_formatted "a, b" end as ms_value
                    // ["a","b"] and value_formatted "a, b".
                    customFieldObject.remove("value")
                }  else if(customFieldObject.get("data_type")?.asString == "external_lookup") {
                    val customFieldId = customFieldObject.get("customfield_id")?.asString
                    // Example: customfield_id "123" gives
                    // "/entitylist?per_page=50&lookup_field_id=123".
                    customFieldObject.add("autocomplete_url", JsonPrimitive("/entitylist?per_page=50&lookup_field_id=$customFieldId"))
                    customFieldObject.add("lookup_field", customFieldObject.get("lookup_field"))
                }
            }
        }
    }
    // Splits the page layout into custom fields (with a customfield_id) and entity customization fields.
    private fun reConstructPageLayoutJson(jsonObject: JsonObject?) {
        val customFields = JsonArray()
        val entityCustomizationFields = JsonArray()
        // Without page_layout, the two empty arrays are discarded and no custom_fields or
        // entity_customization_field keys are added. A page_layout that is not an array makes the
        // cast throw.
        if(jsonObject != null && jsonObject.has("page_layout")) {
            (jsonObject.get("page_layout") as JsonArray).let { jsonElements ->
                for (jsonElement in jsonElements) {
                    // An empty, null or missing "customfield_id" routes the entry to entity
                    // customization fields.
                    if (TextUtils.isEmpty(
                            jsonElement.asJsonObject.get("customfield_id")?.takeUnless { it.isJsonNull }?.asString
                        )
                    ) {
                        // Entries with no usable customfield_id move over unchanged. takeUnless
                        // stops a JSON null id from reaching asString, which throws on JsonNull.
                        entityCustomizationFields.add(jsonElement.asJsonObject)
                    } else {
                        val customFieldObject = jsonElement.asJsonObject
                        if (customFieldObject.get("data_type")?.asString == "multiselect") {
                            customFieldObject.get("value")?.let { valueJson ->
                                if (valueJson is JsonArray) {
                                    customFieldObject.add("ms_value", valueJson)
                                }
                            }
                            customFieldObject.remove("value")
                            customFieldObject.remove("value_formatted")
                        } else if (customFieldObject.get("data_type")?.asString == "external_lookup") {
                            val customFieldId =
                                customFieldObject.get("customfield_id")?.asString
                            customFieldObject.add(
                                "autocomplete_url",
                                JsonPrimitive(
                                    "/entitylist?per_page=50&lookup_field_id=$customFieldId"
                                )
                            )
                            customFieldObject.add(
                                "lookup_field",
                                customFieldObject.get("lookup_field")
                            )
                        }
                        customFields.add(customFieldObject)
                    }
                }
                // These keys go at the top level of the response, apart from trip.custom_fields,
                // which keeps its own reshaped array.
                jsonObject.add("custom_fields", customFields)
                jsonObject.add("entity_customization_field", entityCustomizationFields)
            }
        }
    }
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TripDetail {
        val jsonObject = json as JsonObject
        // A missing code throws, and a nonzero code skips every edit.
        if (jsonObject.get("code").asInt == 0) {
            if(jsonObject.has("trip")) {
                val tripObject = jsonObject.get("trip")?.asJsonObject
                // When trip is present, trip_preferences must be an object too, because these four
                // lines read it without a null check. A missing setting is stored on the trip as
                // JSON null.
                tripObject?.add("custom_approval", jsonObject.get("trip_preferences").asJsonObject.get("approval_type"))
                tripObject?.add("is_trip_option_enabled", jsonObject.get("trip_preferences").asJsonObject.get("is_trip_option_enabled"))
                tripObject?.add("is_cost_approval_enabled", jsonObject.get("trip_preferences").asJsonObject.get("is_cost_approval_enabled"))
                tripObject?.add("is_trip_option_change_selection_disabled", jsonObject.get("trip_preferences").asJsonObject.get("is_trip_option_change_selection_disabled"))
                // When trip has no custom_fields, getAsJsonArray returns null and the helper does
                // nothing.
                reConstructCustomFieldsJson(tripObject?.getAsJsonArray("custom_fields"))
            }
            // The page layout is reshaped even when the response has no trip.
            reConstructPageLayoutJson(jsonObject)
        }
        return BaseAppDelegate.gson.fromJson(
            json,
            TripDetail::class.java
        )
    }
}
