/*
 * Holds a formatted amount and its currency, with no raw value field as Amount has.
 */
package com.zoho.expense.expenseV2.common.model

import com.google.gson.annotations.SerializedName as b_2
data class ForeignCurrencyModel(
    @b_2("value_formatted")
    var valueFormatted: String?=null,
    var currency: CurrencyModel?=null
)
