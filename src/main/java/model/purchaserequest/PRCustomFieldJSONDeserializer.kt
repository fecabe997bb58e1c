/*
 * Edits the custom-field JSON of a purchase request response in place, then binds it to
 * PurchaseRequestDetails with the shared Gson. Fields are changed only when "code" is 0; otherwise
 * the tree is bound as it is. With isDetailsAPI true, multiselect fields inside "purchase_request"
 * get their formatted text copied into "value". Otherwise, the top-level field arrays are rebuilt
 * from "page_layout", and each header and line-item field list is then normalised. The top-level
 * "custom_fields" and "item_custom_fields" arrays are normalised in both modes.
 */
package model.purchaserequest

import com.zoho.finance.common.BaseAppDelegate

import java.lang.reflect.Type

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/**
 * Pass false only for responses that carry "page_layout" and "purchase_request_preferences",
 * because the rebuild reads both without null checks.
 */
class PRCustomFieldJSONDeserializer(private val isDetailsAPI: Boolean = true) : JsonDeserializer<PurchaseRequestDetails> {
    /**
     * A null or non-object input, or one without "code", throws here instead of returning a
     * result.
     */
    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): PurchaseRequestDetails {
        val jsonObject = json as JsonObject
        if (jsonObject.get("code").asInt == 0) {

            // Outside the details API the custom fields are rebuilt from the page layout
            if (!isDetailsAPI) {
                if (jsonObject.has("custom_fields")) {
                    jsonObject.remove("custom_fields")
                }
                if (jsonObject.has("item_custom_fields")) {
                    jsonObject.remove("item_custom_fields")
                }

                if (jsonObject.has("purchase_request_preferences")) {
                    if (jsonObject.get("purchase_request_preferences").asJsonObject
                            .has("item_entity_customization_fields")
                    ) {
                        jsonObject.get("purchase_request_preferences").asJsonObject
                            .remove("item_entity_customization_fields")
                    }
                }
                // Fills the arrays just removed with entries taken from "page_layout".
                reConstructCustomFieldsJsonForPageLayout(jsonObject)
            }


            if (jsonObject.has("purchase_request")) {
                val purchaseRequest = jsonObject.get("purchase_request")?.asJsonObject
                // In details mode only multiselect text is copied, and line items are not visited.
                if (isDetailsAPI) {
                    reConstructCustomFieldsJsonForDetails(
                        jsonObject = purchaseRequest?.getAsJsonArray("custom_fields"),
                    )
                } else {
                    reConstructCustomFieldsJson(
                        jsonObject = purchaseRequest?.getAsJsonArray("custom_fields"),
                    )
                    // Line items without "item_custom_fields" pass null, and the call skips them.
                    purchaseRequest?.getAsJsonArray("line_items")?.forEach {
                        reConstructCustomFieldsJson(
                            jsonObject = it?.asJsonObject?.getAsJsonArray("item_custom_fields"),
                        )
                    }
                }
            }
            // In page layout mode these are the freshly rebuilt arrays, so layout entries get the
            // same multiselect and lookup handling.
            reConstructCustomFieldsJson(
                jsonObject = jsonObject.getAsJsonArray("custom_fields"),
            )
            reConstructCustomFieldsJson(
                jsonObject = jsonObject.getAsJsonArray("item_custom_fields"),
            )

        }
        return BaseAppDelegate.gson.fromJson(json, PurchaseRequestDetails::class.java)
    }


    // Moves multiselect values to "ms_value" and adds the lookup url for external lookup fields
    private fun reConstructCustomFieldsJson(jsonObject: JsonArray?) {
        jsonObject?.forEach {
            val fieldObject = it.asJsonObject
            // For example, {"data_type":"multiselect","value":["A","B"]} becomes
            // {"data_type":"multiselect","ms_value":["A","B"]}. A value that is not an array is
            // removed without being copied.
            if (fieldObject.get("data_type")?.asString == "multiselect") {
                val value = fieldObject.get("value")
                if (value is JsonArray) {
                    fieldObject.add("ms_value", value)
                }
                fieldObject.remove("value")
                fieldObject.remove("value_formatted")
            } else if (fieldObject.get("data_type")?.asString == "external_lookup") {
                // For customfield_id 42 this gives "/entitylist?per_page=50&lookup_field_id=42"; a
                // missing id ends the URL with the text "null".
                val autoCompleteUrl =
                    "/entitylist?per_page=50&lookup_field_id=" + fieldObject.get("customfield_id")?.asString
                fieldObject.add(
                    "autocomplete_url", JsonPrimitive(autoCompleteUrl)
                )
                fieldObject.add(
                    "lookup_field", fieldObject.get("lookup_field")
                )
            }
        }
    }

    private fun reConstructCustomFieldsJsonForDetails(jsonObject: JsonArray?) {
        jsonObject?.forEach {
            val fieldObject = it.asJsonObject
            if (fieldObject.get("data_type")?.asString == "multiselect") {
                // If "value_formatted" is absent, Gson stores JsonNull under "value".
                fieldObject.add("value", fieldObject.get("value_formatted"))
            }
        }
    }


    // Splits the enabled page layout fields into header custom fields, item custom fields and item entity fields
    private fun reConstructCustomFieldsJsonForPageLayout(jsonObject: JsonObject) {
        // Every entry has is_custom_field and entity_type read, so an entry missing either key
        // throws.
        val pageLayout = jsonObject.get("page_layout").asJsonArray
        val custom_fields = JsonArray()
        val item_custom_fields: JsonArray = JsonArray()
        val item_entity_customization_fields = JsonArray()
        pageLayout.forEach { item ->


            if (item.asJsonObject.get("is_custom_field").asBoolean && item.asJsonObject.get("entity_type").asString == "purchase_request") {
                if (item.asJsonObject.get("is_enabled").asBoolean) {
                    custom_fields.add(item)
                }
            } else if (item.asJsonObject.get("is_custom_field").asBoolean && item.asJsonObject.get("entity_type").asString == "purchase_request_item") {
                if (item.asJsonObject.get("is_enabled").asBoolean) {
                    item_custom_fields.add(item)
                }
            } else if (item.asJsonObject.get("entity_type").asString == "purchase_request_item"
                && item.asJsonObject.get("is_enabled").asBoolean
            ) {

                item_entity_customization_fields.add(item)


            }
        }

        jsonObject.add("custom_fields", custom_fields)
        jsonObject.add("item_custom_fields", item_custom_fields)
        jsonObject.get("purchase_request_preferences").asJsonObject
            .add("item_entity_customization_fields", item_entity_customization_fields)
    }
}
