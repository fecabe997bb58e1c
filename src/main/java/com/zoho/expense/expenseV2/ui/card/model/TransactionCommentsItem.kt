/*
 * One dated comment on a card transaction; Gson fills both nullable fields from their JSON keys.
 */
package com.zoho.expense.expenseV2.ui.card.model

import com.google.gson.annotations.SerializedName as b_2
data class TransactionCommentsItem(

    @b_2("date_formatted")
    val dateFormatted: String? = null,
    @b_2("comment")
    val comment: String? = null
)
