/*
 * Wraps a single policy's details read from the card_policy_details key.
 */
package com.zoho.expense.expenseV2.ui.card.model

import com.google.gson.annotations.SerializedName

data class CardPolicy(
    @SerializedName("card_policy_details")
    var cardPolicyDetails: CardPolicyDetails? = null
)
