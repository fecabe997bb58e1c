/*
 * Gson maps address_formatted into a single nullable address string.
 */
package com.zoho.expense.expenseV2.ui.card.model

import com.google.gson.annotations.SerializedName

data class CardAddress(
    @SerializedName("address_formatted") var addressFormatted: String? = null,
)
