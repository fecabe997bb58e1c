/*
 * Describes one transaction as Gson reads it from JSON, with every value, amounts and dates
 * included, kept as a string. Several values come in both raw and display forms, such as amount
 * with amountFormatted and date with dateFormatted.
 */
package model.card

import java.io.Serializable

import com.google.gson.annotations.SerializedName as b_2

/**
 * The JSON key account_id binds to cardId; status has no annotation, so its key is status.
 */
data class TransactionsDetails (

    @b_2("transaction_id")


    var transactionId: String = "",

    @b_2("account_id")
    var cardId: String? = null,

    @b_2("account_name")
    var accountName: String? = null,

    @b_2("date_formatted") var dateFormatted: String? = null,
    @b_2("date") var date: String? = null,
    @b_2("currency_id") var currencyId: String? = null,
    @b_2("currency_code") var currencyCode: String? = null,
    @b_2("amount") var amount: String? = null,
    @b_2("amount_formatted") var amountFormatted: String? = null,
    @b_2("transaction_description") var transactionDescription: String? = null,
    @b_2("reference_number") var referenceNumber: String? = null,
    @b_2("merchant_name") var merchantName: String? = null,
    @b_2("account_sub_type") var accountSubType: String? = null,
    @b_2("status_formatted") var statusFormatted: String? = null,
    @b_2("category_name") var categoryName: String? = null,
    var status: String? = null

): Serializable
