package com.zoho.expense.expenseV2.ui.customModule.model

import com.google.gson.annotations.SerializedName

/** One column of `default_filters[].header_and_sort_columns` — a raw field key; `is_header` marks a header column. */
data class HeaderAndSortColumn(
    val value: String? = null,
    @SerializedName("is_header")
    val isHeader: Boolean = false
)
