/*
 * Describes the paging of a list for an entity: page number, page size, more-pages flag and search
 * criteria.
 */
package com.zoho.expense.expenseV2.common.model

import com.google.gson.annotations.SerializedName as b_2
/**
 * perPage and hasMorePage are Strings, not numbers or booleans, and entity defaults to empty.
 */
data class PageDetails(
    var entity: String = "",
    var page: Int? = null,
    @b_2("per_page")
    var perPage: String? = null,
    @b_2("has_more_page")
    var hasMorePage: String? = null,
    @b_2("search_criteria")
    var searchCriteria: List<SearchCriteria>? = null
)
