/*
 * Gson model for one card policy entry, mapping snake_case JSON keys onto nullable fields.
 */
package com.zoho.expense.expenseV2.ui.card.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so keys absent from the JSON stay null.
 */
data class CardPolicies(
    @SerializedName("card_policy_id")
    var cardPolicyId: String? = null,
    var name: String? = null,
    @SerializedName("form_factor_formatted")
    var formFactorFormatted: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("card_controls")
    var cardControls: CardControls? = null
)
