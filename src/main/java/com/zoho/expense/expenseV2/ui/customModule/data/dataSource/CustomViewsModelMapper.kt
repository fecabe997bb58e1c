/*
 * Turns the custom-views JSON from the remote data source into a CustomViewsModel: Gson parses the
 * chosen view's default filters, then each filter's header list is derived from them.
 */
package com.zoho.expense.expenseV2.ui.customModule.data.dataSource

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zoho.expense.expenseV2.ui.customModule.model.CustomViewsModel
import com.zoho.expense.expenseV2.ui.customModule.model.DefaultFilter
import customModule.remote.CustomViewRemoteSourceImpl as CustomModuleRemoteDataSourceImpl
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Builds the [CustomViewsModel] for [viewName] from `entity_views`. Each filter gets at most 6 header columns:
 * record name and status first, then the other headers under their `_formatted` keys.
 */
internal suspend fun CustomModuleRemoteDataSourceImpl.buildCustomViewsModel(viewName: String): CustomViewsModel {
    // Suspends until getCustomViews hands the response back through the passed continuation; a
    // missing entity_views object gives null here.
    val entityViews = suspendCoroutineUninterceptedOrReturn<JsonObject> { dataSource.getCustomViews(it) }.get("entity_views") as JsonObject?
    val defaultFiltersArray = (entityViews?.get(viewName) as JsonObject?)?.getAsJsonArray("default_filters")
    // If the view or its default_filters array is absent, the model gets no filters and an empty
    // header map.
    val defaultFilters: List<DefaultFilter> = defaultFiltersArray
        ?.let { Gson().fromJson<List<DefaultFilter>>(it, object : TypeToken<List<DefaultFilter>>() {}.type) }
        ?: emptyList()

    // If a filter value repeats, its last occurrence's headers win; a null value is keyed as an
    // empty string.
    val headersByFilter = defaultFilters.associate { filter ->
        val headers = filter.headerAndSortColumns?.filter { it.isHeader && it.value != "record_created_by" }.orEmpty()
        val required = headers.filter { it.value == "record_name" || it.value == "status" }
        // Example: record_name, status and five other headers leave room for four formatted
        // columns (six minus two).
        val formatted = headers
            .filter { it.value != "record_name" && it.value != "status" }
            .take(6 - required.size)
            .map { it.copy(value = "${it.value}_formatted") }
        filter.value.orEmpty() to (required + formatted).take(6)
    }
    return CustomViewsModel(defaultFilters, headersByFilter)
}
