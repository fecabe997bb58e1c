package com.zoho.expense.expenseV2.common.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * One criterion of a reply's page_context: the values it was searched between (a date range's
 * start and end), or one value. Written from its callers.
 */
data class SearchCriteria(
    @b_2("search_text_0")
    var searchText0: String? = null,
    @b_2("search_text_1")
    var searchText1: String? = null,
    /** The criterion's single value, read where search_text_1 is empty. */
    @b_2("search_text")
    var searchText: String? = null
)
