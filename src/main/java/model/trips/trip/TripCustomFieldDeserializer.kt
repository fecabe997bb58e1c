/*
 * Reshapes a trip page-layout response into the form TripPageLayout expects before Gson binds it.
 * When the response code is zero, deserialize sorts the entries of data.page_layout into two new
 * top-level arrays, custom_fields and entity_customization_field. Along the way it reshapes
 * multiselect and external-lookup custom fields in place. It also copies enabled_travel_modes and
 * allowed_booking_sources up out of data, and then BaseAppDelegate.gson binds the edited tree.
 */
package model.trips.trip

import android.text.TextUtils
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.zoho.finance.common.BaseAppDelegate
import java.lang.reflect.Type
import model.trips.tripPageLayout.TripPageLayout

class TripCustomFieldDeserializer : JsonDeserializer<TripPageLayout> {
    // Splits the page layout into custom fields (with a customfield_id) and entity customization fields.
    private fun reConstructPageLayoutJson(jsonObject: JsonObject) {
        // A successful response must hold an array at data.page_layout. If data or page_layout is
        // missing, the cast below fails and deserialization throws.
        val customFields = JsonArray()
        val entityCustomizationFields = JsonArray()
        (jsonObject.get("data")?.asJsonObject?.get("page_layout") as JsonArray)
            .let { jsonElements ->
                for (jsonElement in jsonElements) {
                    // An empty, null or missing "customfield_id" marks an entity customization
                    // field.
                    if (TextUtils.isEmpty(
                            jsonElement.asJsonObject.get("customfield_id")?.takeUnless { it.isJsonNull }?.asString
                        )
                    ) {
                        // This branch runs when the id is missing, JSON null or empty. takeUnless
                        // turns a JSON null into a Kotlin null before asString, because asString
                        // throws on JsonNull. These entries are copied as they are, with no
                        // multiselect or lookup reshaping.
                        entityCustomizationFields.add(jsonElement.asJsonObject)
                    } else {
                        val customFieldObject = jsonElement.asJsonObject
                        if (customFieldObject.get("data_type")?.asString == "multiselect") {
                            customFieldObject.get("value")?.let { valueJson ->
                                if (valueJson is JsonArray) {
                                    customFieldObject.add("ms_value", valueJson)
                                }
                            }
                            // After value and value_formatted are removed, ms_value is the only
                            // place the selections are kept. A value that is not an array is lost.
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
                        // Both arrays keep page-layout order. They hold the same objects as
                        // data.page_layout, so the edits made above are also visible there.
                        customFields.add(customFieldObject)
                    }
                }
                jsonObject.add("custom_fields", customFields)
                jsonObject.add("entity_customization_field", entityCustomizationFields)
            }
        // If data lacks these keys, add stores JSON null under the top-level name.
        jsonObject.add("enabled_travel_modes", jsonObject.get("data")?.asJsonObject?.get("enabled_travel_modes"))
        jsonObject.add("allowed_booking_sources", jsonObject.get("data")?.asJsonObject?.get("allowed_booking_sources"))
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TripPageLayout {
        val jsonObject = json as JsonObject
        // A missing code throws, and a nonzero code binds the body without any reshaping.
        if (jsonObject.get("code").asInt == 0) {
            reConstructPageLayoutJson(jsonObject)
        }
        return BaseAppDelegate.gson.fromJson(json, TripPageLayout::class.java)
    }
}
