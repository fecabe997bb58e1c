/*
 * Reshapes a lookup autocomplete response into id/text rows, then parses it into an
 * AutocompleteList with the app's shared Gson instance. The caller's params name the row member
 * for the id (entity_id) and the member for the label (display_param). The new array replaces
 * "data" in place before parsing.
 */
package com.zoho.finance.common

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zoho.finance.model.autocomplete.AutocompleteList
import java.lang.reflect.Type

class LookupCustomFieldDeserializer(val params: HashMap<String,String>?) : JsonDeserializer<AutocompleteList> {
    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): AutocompleteList? {
        val response: JsonObject = json as JsonObject
        // Only a zero code triggers reshaping; any other response is parsed as received. A missing
        // code member makes this line throw.
        if(response.get("code").asInt == 0){
            val id= params?.get("entity_id")
            val displayParam  = params?.get("display_param")
            // Rows come from "data", or from "results" when there is no "data" array. With
            // neither, "data" becomes an empty array.
            var data: JsonArray? = response.getAsJsonArray("data")
            if(data == null){
                data = response.getAsJsonArray("results")
            }
            val autoCompleteArray = JsonArray()
            data?.forEach { it ->
                val obj = it.asJsonObject
                val row = JsonObject().apply {
                    var value = obj[id]
                    if (value == null) {
                        value = obj["id"]
                    }
                    add("id", value)
                    // With no display_param, the label comes from "record_name_formatted", then
                    // from "text". A row with neither gets no "text" member, but "id" is always
                    // added, even when both id lookups miss.
                    val finalDisplayParam = if(!displayParam.isNullOrEmpty()) displayParam else "record_name_formatted"
                    var temp = obj[finalDisplayParam]
                    if(temp == null)
                    {
                        temp = obj["text"]
                    }
                    if(temp!=null)
                        add("text", temp)
                }
                autoCompleteArray.add(row)
            }
            response.add("data", autoCompleteArray)
        }
        return BaseAppDelegate.gson.fromJson(json, AutocompleteList::class.java)
    }
}
