package com.zoho.expense.expenseV2.ui.customModule.model

import com.google.gson.annotations.SerializedName

/** One entry of `entity_views["<viewName>"].default_filters`. */
data class DefaultFilter(
    val key: String? = null,
    val value: String? = null,
    @SerializedName("header_and_sort_columns")
    val headerAndSortColumns: List<HeaderAndSortColumn>? = null
)
