/*
 * Holds a money value with its formatted text and its currency, all nullable.
 */
package com.zoho.expense.expenseV2.common.model

import com.google.gson.annotations.SerializedName as b_2
/**
 * value is kept as a String, not a number.
 */
data class Amount(
    @b_2("value_formatted")
    var valueFormatted: String? = null,

    var currency: CurrencyModel? = null,
    var value: String? = null,

    )
