/*
 * Describes one candidate transaction for matching an expense, mapped by Gson from the JSON key
 * named in each field's annotation.
 */
package com.zoho.expense.expenseV2.ui.card.model

import com.google.gson.annotations.SerializedName

/**
 * amount and status have no annotation, so Gson reads keys with those exact names; isZeBestMatch
 * falls back to false when its key is missing.
 */
data class MatchingTransactions (
    @SerializedName("transaction_id")
    var transactionId: String? = null,

    @SerializedName("date_formatted")
    var dateFormatted: String? = null,

    @SerializedName("category_name")
    var categoryName:String? =null,

    @SerializedName("amount_formatted")
    var amountFormatted:String? = null,

    var amount:String?= null,

    @SerializedName("is_ze_best_match")
    var isZeBestMatch:Boolean =false,

    @SerializedName("report_name")
    var reportName:String? =null,

    @SerializedName("status_formatted")
    var statusFormatted:String? =null,

    var status:String? =null,
)
