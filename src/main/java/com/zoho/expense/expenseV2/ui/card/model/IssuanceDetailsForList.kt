/*
 * Narrower counterpart of IssuanceDetails that carries only the card_controls object.
 */
package com.zoho.expense.expenseV2.ui.card.model

import com.google.gson.annotations.SerializedName

data class IssuanceDetailsForList(
  @SerializedName("card_controls")
  var cardControls: CardControls? = null,
)
