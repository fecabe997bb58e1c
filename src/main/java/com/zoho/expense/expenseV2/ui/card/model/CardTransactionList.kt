/*
 * Gson model for one page of card transactions plus its page_context paging details.
 */
package com.zoho.expense.expenseV2.ui.card.model

import com.google.gson.annotations.SerializedName
import com.zoho.expense.expenseV2.common.model.PageDetails

/**
 * Either field stays null when the response omits its key.
 */
data class CardTransactionList(
    var transactions: ArrayList<CardTransactionListItemDetails>? = null,
    @SerializedName("page_context")
    var pageDetails: PageDetails? = null
)
