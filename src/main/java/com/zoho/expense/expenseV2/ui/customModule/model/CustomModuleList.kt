/*
 * Holds one page of custom-module records and its paging details.
 */
package com.zoho.expense.expenseV2.ui.customModule.model

import com.zoho.expense.expenseV2.common.model.PageDetails

data class CustomModuleList(
    val moduleRecords: ArrayList<CustomModuleListItem>? = null,
    var pageDetails: PageDetails? = null
)
