/*
 * Carries one Gson-parsed page of candidate matching transactions together with the paging details
 * returned alongside them.
 */
package com.zoho.expense.expenseV2.ui.card.model

import com.google.gson.annotations.SerializedName
import com.zoho.expense.expenseV2.common.model.PageDetails
import java.util.ArrayList

/**
 * Both fields stay null when their JSON keys are absent, so callers must null-check.
 */
data class MatchingExpenseList (
    @SerializedName("matching_transactions")
    var matchingTransactions:ArrayList<MatchingTransactions>? = null,

        @SerializedName("page_context")
    var pageDetails: PageDetails? =null,

)
