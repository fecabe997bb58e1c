/*
 * Carries one card transaction parsed by Gson, each property bound to a snake_case JSON key
 * through the aliased SerializedName annotation.
 */
package com.zoho.expense.expenseV2.ui.card.model

import com.zoho.expense.expenseV2.common.model.Amount
import com.zoho.expense.expenseV2.common.model.ForeignCurrencyModel
import com.google.gson.annotations.SerializedName as b_2
/**
 * All properties default to null, so absent keys stay null; only fcyAmount is var and may be
 * reassigned after parsing.
 */
data class Transaction(

    @b_2("transaction_id")
    val transactionId: String? = null,
    @b_2("authorization_date_formatted")
    val authorizationDateFormatted: String? = null,
    @b_2("merchant_name")
    val merchantName: String? = null,
    @b_2("amount")
    val amount: Amount? = null,
    @b_2("fcy_amount")
    var fcyAmount: ForeignCurrencyModel? = null,
    @b_2("transaction_comments")
    val transactionComments: List<TransactionCommentsItem>? = null,
    @b_2("transaction_status")
    val transactionStatus: String? = null,
    @b_2("transaction_status_formatted")
    val transactionStatusFormatted: String? = null
)
