/*
 * Rewrites custom field objects inside a JSON reply before the shared converter maps it to
 * AdvancePaymentMeditPage. Only when the reply's code is 0 are both employee_advance.custom_fields
 * and the top-level custom_fields edited in place. The edited tree is then converted, so the model
 * always sees the rewritten keys, never the raw ones.
 */
package model.AdvancePayment

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.zoho.finance.common.BaseAppDelegate
import java.lang.reflect.Type

class AdvanceCustomFieldJsonDeserializer : JsonDeserializer<AdvancePaymentMeditPage> {

    /**
     * A null array does nothing, and every element must be an object or asJsonObject throws. For
     * multiselect fields, a value that is an array moves to ms_value, while value and
     * value_formatted are removed even when value was not an array.
     */
    private fun reConstructCustomFieldsJson(customFieldsArray: JsonArray?) {
        customFieldsArray?.forEach { e ->
            e.asJsonObject.let {
                when {
                    it.get("data_type")?.asString == "multiselect" -> {
                        it.get("value").let { valueJsonObj ->
                            if (valueJsonObj?.isJsonArray == true) {
                                it.add("ms_value", valueJsonObj)
                            }
                        }
                        it.remove("value")
                        it.remove("value_formatted")

                    }
                    // For example, a customfield_id of 42 gives
                    // /entitylist?per_page=50&lookup_field_id=42; a missing id puts the text null
                    // at the end of the URL.
                    it.get("data_type")?.asString == "external_lookup" -> {
                        val customfieldId = it.get("customfield_id")?.asString
                        val autoCompleteURL =
                            "/entitylist?per_page=50&lookup_field_id=$customfieldId"
                        it.add("autocomplete_url", JsonPrimitive(autoCompleteURL))
                        it.add("lookup_field", it.get("lookup_field"))
                    }
                }
            }
        }
    }

    override fun deserialize(
        json: JsonElement?, type: Type?,
        context: JsonDeserializationContext?
    ): AdvancePaymentMeditPage {
        (json as JsonObject).let {
            // A non-object input or a missing code throws before any rewriting; any code other
            // than 0 skips the rewrite and converts the tree as it came.
            val code = it.get("code").asInt
            if (code == 0) {
                if(it.has("employee_advance")) {
                    val advanceObject = it.get("employee_advance")?.asJsonObject
                    val customFieldsJson = advanceObject?.getAsJsonArray("custom_fields")
                    reConstructCustomFieldsJson(customFieldsJson)
                }
                val customFieldsJson = it.getAsJsonArray("custom_fields")
                reConstructCustomFieldsJson(customFieldsJson)
            }
        }
        return BaseAppDelegate.logger.fromJson(
            json,
            AdvancePaymentMeditPage::class.java
        ) as AdvancePaymentMeditPage
    }
}
