/*
 * Fetches one page of records for a named module and keeps, for each record, only the fields whose
 * keys appear in moduleIds. The data source call is bridged into the coroutine through its
 * continuation. Each entry of the response's module_records array becomes at most one item, and
 * page_context is converted with Gson into the page details of the returned CustomModuleList.
 */
package customModule.remote

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zoho.expense.expenseV2.common.model.PageDetails
import com.zoho.expense.expenseV2.ui.customModule.model.CustomModuleList
import com.zoho.expense.expenseV2.ui.customModule.model.CustomModuleListItem
import customModule.remote.CustomViewRemoteSourceImpl as CustomModuleRemoteDataSourceImpl
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal suspend fun fetchCustomModuleListItems(dataSource: CustomModuleRemoteDataSourceImpl, moduleName: String, filters: LinkedHashMap<String, String>, page: Int, perPage: Int, moduleIds: List<String>): CustomModuleList {
    // The raw continuation is handed to getDynamicPage as its callback, so the JSON object it
    // delivers becomes this call's result.
    val json2 = suspendCoroutineUninterceptedOrReturn<JsonObject> { dataSource.dataSource.getDynamicPage(moduleName, filters, page, perPage, it) }
    val jsonArray = json2.getAsJsonArray("module_records")
    val jsonObject = json2.get("page_context") as JsonObject?
    val objects = ArrayList<CustomModuleListItem>()
    for (element in jsonArray) {
        val jsonObject2 = element.asJsonObject
        val entries = jsonObject2.entrySet()
        val entriesList = ArrayList<MutableMap.MutableEntry<String, JsonElement>>()
        // Matches keep the record's own key order, not the order of moduleIds; for example, with
        // moduleIds [b, a] and a record {a, b}, the value of a becomes the first value.
        for (entry in entries) {
            if (moduleIds.contains(entry.key)) {
                entriesList.add(entry)
            }
        }
        var expenseHomeReportsChartData: CustomModuleListItem? = null
        if (entriesList.isNotEmpty()) {
            // A missing or JSON-null id or api name becomes an empty string, while every other
            // field below stays null in that case.
            val moduleRecordId = jsonObject2.get("module_record_id")?.takeUnless { it.isJsonNull }?.asString ?: ""
            val moduleApiName = jsonObject2.get("module_api_name")?.takeUnless { it.isJsonNull }?.asString ?: ""
            // The first five matched values fill fixed positions in the item; extra matches are
            // ignored and absent ones are null.
            val value = entriesList.getOrNull(0)?.value?.takeUnless { it.isJsonNull }?.asString
            val recordNameFormatted = jsonObject2.get("record_name_formatted")?.takeUnless { it.isJsonNull }?.asString
            val value2 = entriesList.getOrNull(1)?.value?.takeUnless { it.isJsonNull }?.asString
            val statusFormatted = jsonObject2.get("status_formatted")?.takeUnless { it.isJsonNull }?.asString
            val value3 = entriesList.getOrNull(2)?.value?.takeUnless { it.isJsonNull }?.asString
            val value4 = entriesList.getOrNull(3)?.value?.takeUnless { it.isJsonNull }?.asString
            val value5 = entriesList.getOrNull(4)?.value?.takeUnless { it.isJsonNull }?.asString
            val createdById = jsonObject2.get("created_by_id")?.takeUnless { it.isJsonNull }?.asString
            expenseHomeReportsChartData = CustomModuleListItem(moduleRecordId, moduleApiName,value, recordNameFormatted, value2, statusFormatted, value3, value4, value5, createdById)
        }
        // Records with no key from moduleIds produce no item and are skipped.
        if (expenseHomeReportsChartData != null) {
            objects.add(expenseHomeReportsChartData)
        }
    }
    val appLogger = Gson()
    // Without page_context the list carries null page details.
    return CustomModuleList(ArrayList(objects), if (jsonObject == null) null else appLogger.fromJson(jsonObject, PageDetails::class.java))
}
