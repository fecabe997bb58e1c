package com.zoho.expense.expenseV2.ui.customModule.model

/**
 * Default filters of a custom-module view and the header columns of each, keyed by each `default_filters[].value`.
 */
data class CustomViewsModel(
    val defaultFilters: List<DefaultFilter>,
    val headersByFilter: Map<String, List<HeaderAndSortColumn>>
)
