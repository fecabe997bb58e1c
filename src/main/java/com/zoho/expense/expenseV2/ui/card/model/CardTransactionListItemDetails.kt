/*
 * Holds one card transaction as decoded from JSON by Gson, where each @SerializedName maps a
 * snake_case key to a camelCase property and the unannotated id, status and amount are matched by
 * their own names. Because every constructor parameter has a default, Kotlin also emits a
 * no-argument constructor, so keys missing from the JSON leave zero, empty or null values.
 */
package com.zoho.expense.expenseV2.ui.card.model

import com.google.gson.annotations.SerializedName
import com.zoho.expense.expenseV2.common.model.Amount
import com.zoho.expense.expenseV2.common.model.ForeignCurrencyModel

/**
 * transactionId is a non-null String that defaults to empty, unlike the other strings. Several
 * values come in raw and _formatted pairs, such as date, transaction status, statement status and
 * status.
 */
data class CardTransactionListItemDetails(
    val id: Int = 0,
    @SerializedName("transaction_id")
    var transactionId: String ="",
    @SerializedName("date")
    var date: String?=null,
    @SerializedName("date_formatted")
    var dateFormatted: String?=null,
    @SerializedName("merchant_name")
    var merchantName: String?=null,
    @SerializedName("transaction_description")
    var transactionDescription: String?=null,
    @SerializedName("account_sub_type")
    var accountSubType: String?=null,
    @SerializedName("transaction_status")
    var transactionStatus: String?=null,
    @SerializedName("transaction_status_formatted")
    var transactionStatusFormatted: String?=null,
    @SerializedName("statement_status")
    var statementStatus: String?=null,
    @SerializedName("statement_status_formatted")
    var statementStatusFormatted: String?=null,
    @SerializedName("expense_category_name")
    var expenseCategoryName: String?=null,
    @SerializedName("card_id")
    var cardId: String?=null,
    @SerializedName("card_name")
    var cardName: String?=null,
    @SerializedName("reference_number")
    var referenceNumber: String?=null,
    @SerializedName("expense_ids")
    var expenseIds: List<String>?=null,
    var status: String? =null,
    @SerializedName("status_formatted")
    var statusFormatted: String?=null,
    var amount: Amount?=null,
    @SerializedName("fcy_amount")
    var fcyAmount: ForeignCurrencyModel?=null
)
