/*
 * Rewrites lookup autocomplete responses in place before they are parsed into AutocompleteList.
 * The caller supplies the names of the fields that hold each entry's values. For a response whose
 * code is 0, entries under "entitylist" get a "text" copy of the first field, and entries under
 * "module_records" have the first and second fields moved to "id" and "text". The edited JSON tree
 * is then serialized and parsed with BaseAppDelegate.logger.fromJson.
 */
package com.zoho.finance.model.autocomplete

import android.text.TextUtils
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zoho.finance.common.BaseAppDelegate
import java.lang.reflect.Type

class LookupAutocompleteDeserializer(private var lookupFieldNodes: Array<String>) : JsonDeserializer<AutocompleteList> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): AutocompleteList {
        var jsonObj = json as JsonObject
        // No rewriting happens when no field names are given, the first name is empty or code is
        // not 0; the response is then parsed as received.
        if (lookupFieldNodes.size!=0 && !TextUtils.isEmpty(lookupFieldNodes[0]) && jsonObj.get("code").asInt == 0) {
            if (jsonObj.has("entitylist")) {
                val list = jsonObj.get("entitylist")?.asJsonArray
                if (list != null) {
                    val iterator: MutableIterator<JsonElement> = list.iterator()
                    while (iterator.hasNext()) {
                        jsonObj = iterator.next().asJsonObject
                        if (!jsonObj.has(lookupFieldNodes[0]) || TextUtils.isEmpty(jsonObj.get(lookupFieldNodes[0]).toString())) {
                            // Entries without the first field are dropped from the array itself,
                            // which the iterator allows during the loop.
                            iterator.remove()
                            continue
                        }
                        // As field name is dynamic adding an field with name "text"
                        jsonObj.add("text", jsonObj.get(lookupFieldNodes[0]))
                    }
                }
            } else if (jsonObj.has("module_records")) {
                // A second non-empty field name is needed here; without it the module records are
                // left as they are.
                if(lookupFieldNodes.size > 1 && !TextUtils.isEmpty(lookupFieldNodes[1])) {
                    val list = jsonObj.get("module_records").asJsonArray
                    for (jsonElement in list) {
                        jsonObj = jsonElement.asJsonObject
                        if (!jsonObj.has(lookupFieldNodes[0]) || TextUtils.isEmpty(jsonObj.get(lookupFieldNodes[0]).toString())) {
                            // Unlike the entitylist branch, incomplete records are skipped but
                            // kept in the array unchanged.
                            continue
                        }
                        if (!jsonObj.has(lookupFieldNodes[1]) || TextUtils.isEmpty(jsonObj.get(lookupFieldNodes[1]).toString())) {
                            continue
                        }
                        // As field names are dynamic moving them to fields named "id" and "text"
                        jsonObj.add("id", jsonObj.get(lookupFieldNodes[0]))
                        // Removing the original keys leaves the values only under "id" and "text".
                        jsonObj.remove(lookupFieldNodes[0])
                        jsonObj.add("text", jsonObj.get(lookupFieldNodes[1]))
                        jsonObj.remove(lookupFieldNodes[1])
                    }
                }
            }
        }
        // jsonObj started as the same object as json, so the edits made through it are part of
        // this serialization.
        return BaseAppDelegate.logger.fromJson(json.toString(), AutocompleteList::class.java)
    }
}
