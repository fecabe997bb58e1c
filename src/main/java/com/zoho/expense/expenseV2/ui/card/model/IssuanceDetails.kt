/*
 * Gathers a card's issuance data from JSON, including nested CardControls, SpendLimitSummary and
 * CardAddress objects plus policy, termination and note strings. Absent keys leave properties
 * null, except hasActivated, which stays false, and notes binds by its field name.
 */
package com.zoho.expense.expenseV2.ui.card.model

import com.google.gson.annotations.SerializedName

data class IssuanceDetails(
  @SerializedName("card_controls")
  var cardControls: CardControls? = null,

  @SerializedName("spend_limit_summary")
  var spendLimitSummary: SpendLimitSummary? = null,

  @SerializedName("card_address")
  var cardAddress: CardAddress? = null,

  @SerializedName("card_policy_id")
  var cardPolicyId: String? = null,

  @SerializedName("card_policy_name")
  var cardPolicyName: String? = null,

  @SerializedName("terminated_reason")
  var terminatedReason: String? = null,

  @SerializedName("terminated_on")
  var terminatedOn: String? = null,

  @SerializedName("has_activated")
  var hasActivated: Boolean = false,

  var notes: String? = null
)
