/*
 * Carries a policy's name, card controls and form factor string.
 */
package com.zoho.expense.expenseV2.ui.card.model

import com.google.gson.annotations.SerializedName

/**
 * Reads form_factor, not the form_factor_formatted key that CardPolicies reads.
 */
data class CardPolicyDetails(
    var name: String? = null,
    @SerializedName("card_controls")
    var cardControls: CardControls? = null,
    @SerializedName("form_factor")
    var formFactor: String? = null
)
