/*
 * Holds one page of cards decoded by Gson, pairing the card items with the paging context read
 * from "page_context".
 */
package com.zoho.expense.expenseV2.ui.card.model

import com.zoho.expense.expenseV2.common.model.PageDetails
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class CardList(
    var cards: ArrayList<CardListItemDetails>? = null,
    @SerializedName("page_context") var pageDetails: PageDetails? = null
)
