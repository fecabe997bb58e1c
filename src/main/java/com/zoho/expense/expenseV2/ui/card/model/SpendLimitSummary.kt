/*
 * Summarizes a spend limit: the amount used so far, the remaining balance and when the limit
 * resets.
 */
package com.zoho.expense.expenseV2.ui.card.model

import com.google.gson.annotations.SerializedName
import com.zoho.expense.expenseV2.common.model.Amount

/**
 * limitResetDate stays the raw string from JSON; no date parsing happens here.
 */
data class SpendLimitSummary(
        @SerializedName("utilized_amount")
        var utilizedAmount: Amount? = null,

        @SerializedName("balance_amount")
        var balanceAmount: Amount? = null,

        @SerializedName("limit_reset_date")
        var limitResetDate: String? = null
)
