/*
 * Gson model for the list of card policies under card_policies.
 */
package com.zoho.expense.expenseV2.ui.card.model

import com.google.gson.annotations.SerializedName

data class CardPolicyList(
    @SerializedName("card_policies")
    var cardPolicies: ArrayList<CardPolicies>? = null
)
