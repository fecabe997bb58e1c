/*
 * Normalises a custom-module record-edit response before parsing it into CMRecordEditPage with the
 * app's shared Gson instance. processFields cleans one field array in place: it drops external
 * lookups, moves multiselect arrays out of "value", and fills in display and autocomplete settings
 * for lookups. deserialize runs it over custom_fields, then over the field and cell arrays of
 * table-type module fields, and last over module_fields itself. Responses with a nonzero code skip
 * all rewriting.
 */
package com.zoho.finance.custommodules.deserializer

import android.text.TextUtils
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.custommodules.model.CMRecordEditPage
import java.lang.reflect.Type

class CMJsonDeserializer : JsonDeserializer<CMRecordEditPage> {
    val displayFieldByModule = mapOf(
        "subscriptions" to "subscription_number"
    )
    fun processFields(fields: JsonArray) {
        val iterator = fields.iterator()
        // Drop external lookup fields
        while (iterator.hasNext()) {
            val obj = iterator.next().asJsonObject
            val type = obj.get("data_type")?.asString
            if (type == "external_lookup") {
                iterator.remove()
            }
        }
        fields.forEach {
            val obj = it.asJsonObject
            val type = obj.get("data_type")?.asString
            // A multiselect array moves from "value" to "ms_value", and an array "value_formatted"
            // is dropped. Values that are not arrays stay where they are.
            if (type == "multiselect") {
                val list = obj.get("value")
                if (list != null && list is JsonArray) {
                    obj.add("ms_value", list)
                    obj.remove("value")
                }

                val listFormatted = obj.get("value_formatted")
                if (listFormatted != null && listFormatted is JsonArray) {
                    obj.remove("value_formatted")
                }
            }else if(type == "lookup")
            {
                // Lookups must carry string related_entity and rendering_type members, or these
                // reads throw.
                val entityName = obj.get("related_entity").asString
                val renderingType = obj.get("rendering_type").asString
                var displayParam = obj.get("display_param")?.asString
                // An existing display_param is kept only when it is non-blank and rendering_type
                // is "list". Otherwise, for "list", "cm_orders" gives "record_name_formatted",
                // "subscriptions" gives "subscription_number" and any other entity gives "text".
                // Every other rendering type gets "text".
                if(displayParam == null || displayParam.isBlank() || renderingType!="list") {
                    displayParam = if(renderingType == "list") {
                        if (entityName != null && entityName.startsWith("cm_")) {
                            "record_name_formatted"
                        } else {
                            displayFieldByModule.getOrDefault(entityName, "text")
                        }
                    }
                    else
                        "text"
                    obj.add("display_param", JsonPrimitive(displayParam))
                }
                // Params used by the lookup autocomplete
                obj.add("_entityIDParam", JsonPrimitive(if(renderingType == "list") "module_record_id" else "id"))
                obj.add("_isSupportedLookupField", JsonPrimitive("true"))
                obj.add("_lookupFieldAutoCompleteConstant", JsonPrimitive("16"))
            }
        }
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): CMRecordEditPage {
        val obj = json as JsonObject
        val code = obj.get("code").asInt
        if (code == 0) {
            val customFields = obj.getAsJsonArray("custom_fields")
            if (customFields != null) {
                processFields(customFields)
            }
            // module_record must be an object when present; the cast throws otherwise.
            val moduleRecord = if (obj.has("module_record"))
                obj.get("module_record") as JsonObject?
            else
                null
            // Only an array approvers_list is kept; any other value is removed.
            if (moduleRecord != null && moduleRecord.has("approvers_list")) {
                val list = moduleRecord.get("approvers_list")
                if (list == null || list !is JsonArray) {
                    moduleRecord.remove("approvers_list")
                }
            }
            val moduleFields = moduleRecord?.getAsJsonArray("module_fields")
            if(moduleFields!=null) {
                for(field in moduleFields)
                {
                    val fieldObj = field as? JsonObject
                    if (fieldObj != null) {
                        // An empty-string index becomes the number 0.
                        if (fieldObj.has("index") && TextUtils.isEmpty(fieldObj.get("index").asString)) {
                            fieldObj.add("index", JsonPrimitive(0))
                        }
                        if (fieldObj.has("data_type")) {
                            val dataType = fieldObj.get("data_type")?.asString
                            if (dataType == "table") {
                                if (fieldObj.has("table_fields")) {
                                    val tableFields = fieldObj.getAsJsonArray("table_fields")
                                    if (tableFields != null) {
                                        processFields(tableFields)
                                    }
                                }
                                if (fieldObj.has("table_values")) {
                                    val tableRows = fieldObj.getAsJsonArray("table_values")
                                    // Each table row is itself an array of cell objects and is
                                    // cleaned like a field list. Rows that are not arrays are
                                    // skipped.
                                    tableRows?.forEach { tableRow ->
                                        val tableCells = tableRow as? JsonArray?
                                        if (tableCells != null) {
                                            processFields(tableCells)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Top-level module fields are processed after the table pass, so external lookups are
            // removed from module_fields only at this point.
            if (moduleFields != null) {
                processFields(moduleFields)
            }
        }
        // The same json tree, now modified, is parsed. A nonzero code parses it untouched.
        return BaseAppDelegate.gson.fromJson(json, CMRecordEditPage::class.java)
    }
}
