/*
 * Reshapes a trip edit response in place before it is bound to TripEditPage. For a zero response
 * code, deserialize reshapes the custom_fields of the trip and of each travel segment found under
 * it: flight, hotel, car, bus, train and ferry. It then splits the top-level page_layout into the
 * custom_fields and entity_customization_field arrays. Multiselect entries give up value and
 * value_formatted for ms_value, and external lookups gain an autocomplete_url. Because every
 * change is made in place, BaseAppDelegate.gson receives the edited tree.
 */
package model.trips.tripEdit

import android.text.TextUtils
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.zoho.finance.common.BaseAppDelegate
import java.lang.reflect.Type

class TripEditCustomFieldJsonDeserializer : JsonDeserializer<TripEditPage> {

    // Multiselect values move to "ms_value"; external lookups get an autocomplete URL.
    private fun reConstructCustomFieldsJson(customFields: JsonArray?){
        // A null array is skipped, as when the trip or a segment has no custom_fields. Each
        // element must be an object, or asJsonObject throws.
        customFields?.let { jsonElements ->
            for (jsonElement in jsonElements) {
                val customFieldObject = jsonElement.asJsonObject
                if(customFieldObject.get("data_type")?.asString == "multiselect") {
                    customFieldObject.get("value")?.let { valueJson ->
                        if (valueJson is JsonArray) {
                            customFieldObject.add("ms_value", valueJson)
                        }
                    }
                    customFieldObject.remove("value")
                    // Example: value ["a","b"] with value_formatted "a, b" ends as ms_value
                    // ["a","b"] alone. A string value is removed with no ms_value in its place.
                    customFieldObject.remove("value_formatted")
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
        // When jsonObject is null or has no page_layout, the new arrays are dropped and no
        // custom_fields or entity_customization_field keys are written. A page_layout that is not
        // an array makes the cast throw.
        if(jsonObject != null && jsonObject.has("page_layout")) {
            (jsonObject.get("page_layout") as JsonArray).let { jsonElements ->
                for (jsonElement in jsonElements) {
                    // An empty, null or missing "customfield_id" sends the entry to entity
                    // customization fields.
                    if (TextUtils.isEmpty(
                            jsonElement.asJsonObject.get("customfield_id")?.takeUnless { it.isJsonNull }?.asString
                        )
                    ) {
                        // This branch runs for a missing, JSON null or empty customfield_id.
                        // takeUnless stops a JSON null from reaching asString, which throws on
                        // JsonNull. These entries are copied without reshaping.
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
                        // Both output arrays keep page-layout order and share their objects with
                        // page_layout, so the in-place edits are visible there as well.
                        customFields.add(customFieldObject)
                    }
                }
                // These keys go at the top level of the response, separate from trip.custom_fields
                // and each segment's custom_fields.
                jsonObject.add("custom_fields", customFields)
                jsonObject.add("entity_customization_field", entityCustomizationFields)
            }
        }
    }
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TripEditPage {
        val jsonObject = json as JsonObject
        // A missing code throws. A nonzero code skips every edit, so the error body is bound as it
        // is.
        if (jsonObject.get("code").asInt == 0) {
            if(jsonObject.has("trip")) {
                val tripObject = jsonObject.get("trip")?.asJsonObject
                // The trip's own fields are reshaped first. Each segment below is then handled
                // with the same helper.
                reConstructCustomFieldsJson(tripObject?.getAsJsonArray("custom_fields"))
                // A segment is reshaped only when its key exists. A key that is present must hold
                // an object, because asJsonObject throws on JSON null.
                if(tripObject != null && tripObject.has("flight")) {
                    val flightObject = tripObject.get("flight")?.asJsonObject
                    reConstructCustomFieldsJson(flightObject?.getAsJsonArray("custom_fields"))
                }
                if(tripObject != null && tripObject.has("hotel")) {
                    val hotelObject = tripObject.get("hotel")?.asJsonObject
                    reConstructCustomFieldsJson(hotelObject?.getAsJsonArray("custom_fields"))
                }
                if(tripObject != null && tripObject.has("car")) {
                    val carObject = tripObject.get("car")?.asJsonObject
                    reConstructCustomFieldsJson(carObject?.getAsJsonArray("custom_fields"))
                }
                if(tripObject != null && tripObject.has("bus")) {
                    val busObject = tripObject.get("bus")?.asJsonObject
                    reConstructCustomFieldsJson(busObject?.getAsJsonArray("custom_fields"))
                }
                if(tripObject != null && tripObject.has("train")) {
                    val trainObject = tripObject.get("train")?.asJsonObject
                    reConstructCustomFieldsJson(trainObject?.getAsJsonArray("custom_fields"))
                }
                if(tripObject != null && tripObject.has("ferry")) {
                    val ferryObject = tripObject.get("ferry")?.asJsonObject
                    reConstructCustomFieldsJson(ferryObject?.getAsJsonArray("custom_fields"))
                }
            }
            // The page layout is reshaped even when the response has no trip.
            reConstructPageLayoutJson(jsonObject)
        }
        // json is the same object as jsonObject, so Gson binds the edited tree.
        return BaseAppDelegate.gson.fromJson(
            json,
            TripEditPage::class.java
        )
    }
}
