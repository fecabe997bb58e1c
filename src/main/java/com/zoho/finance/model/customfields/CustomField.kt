/*
 * Serializable model for one custom field. Gson fills it, with several properties accepting
 * alternate JSON keys. constructCfJsonObj builds the outgoing JSON: a field with a customfield_id
 * sends a value shaped by data_type, and a field without one sends index and the raw value.
 * Multi-select choices are kept in ms_value and converted to and from a JSON array string, with
 * msValueJsonString taking precedence over the string passed in when reading.
 */
package com.zoho.finance.model.customfields

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.Serializable

class CustomField : Serializable {
    var customfield_id: String? = null

    /**
     * Read from either "field_name_formatted" or "label".
     */
    @SerializedName(
        value = "field_name_formatted",
        alternate = ["label"]
    )
    var label: String? = null

    var value: String? = null
    var values: ArrayList<DropDownValue>? = null
    var data_type: String? = null
    var data_type_formatted: String? = null
    var is_active: Boolean = false
    /**
     * Sent in place of customfield_id when the id is empty; see constructCfJsonObj.
     */
    var index = 0
    var is_mandatory: Boolean = false
    var selectedValues: ArrayList<DropDownValue>? = null

    @SerializedName("is_custom_field")
    var isCustomField = false
    var field_name: String? = null
    var hypertext: String? = null
    var status: String? = null
    var entity_customization_id: String? = null
    var autocomplete_url: String? = null
    var show_in_hp: Boolean? = false

    @SerializedName("api_name")
    var api_name: String? = null
    var enable_in_entity_item: Boolean? = false
    var placeholder: String? = null
    var can_show_in_pdf: Boolean = false

    /**
     * Read from either "show_on_pdf" or "show_in_all_pdf".
     */
    @SerializedName("show_on_pdf", alternate = ["show_in_all_pdf"])
    var show_in_all_pdf: Boolean = false
    var can_mark_mandatory: Boolean = false
    var is_global_mandatory = false
    var can_disable: Boolean = false
    var is_global_enabled: Boolean = false

    @SerializedName("display_param")
    var display_param: String? = null
    var autonumber_prefix: String? = null
    var autonumber_suffix: String? = null
    var autonumber_start: String? = null
    var default_value_label: String? = null
    var entity: String? = null
    var entity_type: String? = null
    var related_entity: String? = null
    var file_type: String? = null
    var is_basecurrency_amount: Boolean = false
    var pii_type: String? = null
    var default_value: String? = null
    var value_formatted: String? = null

    @SerializedName("is_inherited_value")
    var isInheritedValue: Boolean = false

    @SerializedName("rendering_type")
    var rendering_type: String? = null

    @SerializedName("option_value")
    var optionValue: String? = null

    @SerializedName("option_label")
    var optionLabel: String? = null

    @SerializedName("dependency_details")
    var dependencyDetails: DependencyDetails? = null

    var is_enabled: Boolean = false

    @SerializedName("has_dependent_field")
    var hasDependentField: Boolean = false
    /**
     * Multi-select choices as strings; for "multiselect" fields constructCfJsonObj sends them as a
     * JSON array.
     */
    var ms_value: ArrayList<String>? = null

    // Multi-select values kept as a JSON array string
    var msValueJsonString: String? = null

    @SerializedName("table_fields")
    var table_fields: ArrayList<CustomField>? = null

    @SerializedName("table_values")
    var table_values: ArrayList<ArrayList<CustomField>>? = null

    @SerializedName("_entityIDParam")
    var entityIDParam: String? = null

    @SerializedName("_isSupportedLookupField")
    var isSupportedLookupField = true;

    @SerializedName("_lookupFieldAutoCompleteConstant")
    var lookupFieldAutocompleteConstant = 16
    var lookup_field: String? = null

    @SerializedName("has_more_page")
    var hasMorePage = false

    @SerializedName("empty_lookup_search")
    var emptyLookupSearch = false

    @Throws(JSONException::class)
    fun constructCfJsonObj(): JSONObject {
        val customfield = JSONObject()
        // Every branch below overwrites this first "value" entry. JSONObject.put removes the key
        // when given null.
        customfield.put("value", value)
        if (!TextUtils.isEmpty(customfield_id)) {
            customfield.put("customfield_id", customfield_id)
            // Example: a "multiselect" field with ms_value ["a", "b"] sends "value": ["a","b"]; a
            // null ms_value sends [].
            when (data_type) {
                "multiselect" -> {
                    if (ms_value != null) {
                        val array = JSONArray()
                        for (obj in ms_value!!) {
                            array.put(obj)
                        }
                        customfield.put("value", array)
                    } else {
                        customfield.put("value", JSONArray())
                    }
                }

                "external_lookup" -> {
                    // External lookups also send value_formatted; an empty value blanks both keys
                    // so neither is left out.
                    if (!TextUtils.isEmpty(value)) {
                        customfield.put("value", value)
                        customfield.put("value_formatted", value_formatted)
                    } else {
                        customfield.put("value", "")
                        customfield.put("value_formatted", "")
                    }
                }

                else -> {
                    // A null or empty value is sent as "" so the key is always present.
                    customfield.put("value", if (!TextUtils.isEmpty(value)) value else "")
                }
            }
        } else {
            // Without an id the field is identified by its index, and a null value leaves "value"
            // out of the object.
            customfield.put("index", index)
            customfield.put("value", value)
        }
        return customfield
    }

    /**
     * ms_value is replaced by a new list before parsing, so earlier choices never remain.
     * msValueJsonString wins over json when it is non-empty. Example: msValueJsonString
     * "[\"x\",1]" gives ms_value ["x", "1"].
     */
    fun convertJsonToMultiSelectValue(json: String? = null) {
        var json1: String? = null
        ms_value = ArrayList()
        val jsonArray: JSONArray = JSONArray()
        if (!TextUtils.isEmpty(msValueJsonString)) {
            json1 = msValueJsonString
        } else if (json != null) {
            json1 = json
        }
       val data = JSONArray(json1 ?: "")
        for (i in 0 until data.length()) {
            // Each element is stored by its toString, so numbers and nested values become strings.
            ms_value!!.add(data.get(i).toString())
        }
    }

    /**
     * Reverse of convertJsonToMultiSelectValue; a null ms_value gives "[]".
     */
    fun convertMultiSelectValueToJson(): String {
        val jsonArray: JSONArray = JSONArray()
        if (ms_value != null) {
            for (obj in ms_value!!) {
                jsonArray.put(obj)
            }
        }
        return jsonArray.toString()
    }
}
