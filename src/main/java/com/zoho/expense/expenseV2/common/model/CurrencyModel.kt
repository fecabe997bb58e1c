/*
 * Names a currency by id and code, read from the JSON keys currency_id and currency_code.
 */
package com.zoho.expense.expenseV2.common.model

import com.google.gson.annotations.SerializedName as b_2
data class CurrencyModel(
    @b_2("currency_id")
    var currencyId: String?=null,
    @b_2("currency_code")
    var currencyCode: String?=null,
)
