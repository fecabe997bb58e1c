/*
 * Gson maps total_cards_count into a nullable string count of add-on cards.
 */
package com.zoho.expense.expenseV2.ui.card.model

import com.google.gson.annotations.SerializedName

data class AddonCardSummary (
    @SerializedName("total_cards_count")
    var totalCardsCount: String? = null
)
