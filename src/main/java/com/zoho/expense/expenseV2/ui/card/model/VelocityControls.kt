/*
 * Describes one card limit entry; frequency and amount bind to JSON keys by property name, the
 * others through snake_case aliases.
 */
package com.zoho.expense.expenseV2.ui.card.model

import com.google.gson.annotations.SerializedName as b_2
data class VelocityControls(

    @b_2("card_limit_id")
    var cardLimitId:String ? = null,
    var frequency: String? = null,
    var amount: String? = null,
    @b_2("amount_formatted")
    var amountFormatted: String? = null
)
