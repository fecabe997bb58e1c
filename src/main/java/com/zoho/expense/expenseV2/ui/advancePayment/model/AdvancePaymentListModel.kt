/*
 * Wraps one page of advance payments, reading the list from the advances key and paging details
 * from page_context.
 */
package com.zoho.expense.expenseV2.ui.advancePayment.model

import com.zoho.expense.expenseV2.common.model.PageDetails
import java.util.ArrayList
import com.google.gson.annotations.SerializedName as b_2
data class AdvancePaymentListModel(
    var advances: ArrayList<AdvancePaymentListItem>? = null,
    @b_2("page_context")
    var pageDetails: PageDetails?= null
)
