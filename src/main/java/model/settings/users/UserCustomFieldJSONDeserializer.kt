/*
 * Reshapes a user response tree in place so Gson can bind it to UserDetails. deserialize first
 * checks the response code, then edits the user's custom_fields and the top-level custom_fields,
 * and passes the same edited tree to BaseAppDelegate.gson. The constructor flag sets how the
 * user's multiselect fields change: details mode puts the formatted text into value, and the other
 * mode moves the selections to ms_value. Top-level custom_fields always go the ms_value way.
 */
package model.settings.users

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.zoho.finance.common.BaseAppDelegate
import java.lang.reflect.Type

class UserCustomFieldJSONDeserializer(private val isDetailsAPI: Boolean = true) : JsonDeserializer<UserDetails>{

    // Multiselect values move to "ms_value"; external lookups get an autocomplete URL.
    private fun reConstructCustomFieldsJson(customFields: JsonArray?){
        customFields?.let { jsonElements ->
            for (jsonElement in jsonElements) {
                val customFieldObject = jsonElement.asJsonObject
                // Example: value ["a","b"] with value_formatted "a, b" ends as ms_value ["a","b"]
                // alone. A value that is not an array is removed and no ms_value takes its place.
                if(customFieldObject.get("data_type")?.asString == "multiselect") {
                    customFieldObject.get("value")?.let { valueJson ->
                        if (valueJson is JsonArray) {
                            customFieldObject.add("ms_value", valueJson)
                        }
                    }
                    customFieldObject.remove("value")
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

    // In the details response, multiselect fields show their formatted value.
    private fun reConstructCustomFieldsJsonForDetails(customFields: JsonArray?){
        customFields?.let { jsonArray ->
            for (jsonElement in jsonArray) {
                val customFieldObject = jsonElement.asJsonObject
                if(customFieldObject.get("data_type")?.asString == "multiselect") {
                    // Example: value ["a","b"] with value_formatted "a, b" becomes value "a, b".
                    // If value_formatted is missing, add stores JSON null in value.
                    customFieldObject.add("value", customFieldObject.get("value_formatted"))
                }
            }
        }
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): UserDetails {
        val jsonObject = json as JsonObject
        // A missing code throws. A nonzero code skips all reshaping, so error bodies are bound
        // unchanged.
        if (jsonObject.get("code").asInt == 0) {
            if(jsonObject.has("user")) {
                val userObject = jsonObject.get("user")?.asJsonObject
                if(isDetailsAPI)reConstructCustomFieldsJsonForDetails(userObject?.getAsJsonArray("custom_fields"))
                else reConstructCustomFieldsJson(userObject?.getAsJsonArray("custom_fields"))
            }

            val customFieldsArray = jsonObject.getAsJsonArray("custom_fields")
            reConstructCustomFieldsJson(customFieldsArray)
        }
        // json and jsonObject are the same object, so the tree bound here is the edited one.
        return BaseAppDelegate.gson.fromJson(json, UserDetails::class.java)
    }
}
