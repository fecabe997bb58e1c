/*
 * Gson deserializer for AutocompleteList responses whose display text sits under a configurable
 * node. When code is 0 and entitylist exists, it filters entitylist in place, keeping the entries
 * that have lookupNodeName and copying that value into "text". It then binds the edited tree with
 * the app's shared Gson.
 */
package com.zoho.finance.model.autocomplete

import android.text.TextUtils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import com.zoho.finance.common.BaseAppDelegate

import java.lang.reflect.Type

class ExternalLookupAutocompleteDeserializer(var lookupNodeName:String) : JsonDeserializer<AutocompleteList> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): AutocompleteList {
        val jsonObject:JsonObject = json as JsonObject
        if(jsonObject["code"].asInt == 0 && jsonObject.has("entitylist")){
            val entityList = jsonObject.get("entitylist")?.asJsonArray
            if(entityList != null){
                // Entries without the lookup node are dropped; the rest get it copied into "text".
                val iterator = entityList.iterator()
                while(iterator.hasNext()){
                    val jsonObject1 = iterator.next().asJsonObject

                    if(jsonObject1.has(lookupNodeName) && !TextUtils.isEmpty(jsonObject1.get(lookupNodeName).toString())){
                        jsonObject1.add("text",jsonObject1.get(lookupNodeName))
                    }else{
                        iterator.remove()
                    }
                }
            }
        }
        // Parses the original json element, which already holds the removals and added "text"
        // fields, because the array was changed in place.
        return BaseAppDelegate.gson.fromJson(json, AutocompleteList::class.java)
    }
}
