/*
 * Holds a card limit's validity window, keeping both the raw valid_from and valid_till values and
 * their formatted display strings. All are nullable strings, so no date parsing happens here.
 */
package com.zoho.expense.expenseV2.ui.card.model

import com.google.gson.annotations.SerializedName

data class LifecycleControls(
  @SerializedName("card_limit_id")
  var cardLimitId: String? = null,

  @SerializedName("valid_from_formatted")
  var validFromFormatted: String? = null,

  @SerializedName("valid_till_formatted")
  var validTillFormatted: String? = null,

  @SerializedName("valid_from")
  var validFrom: String? = null,

  @SerializedName("valid_till")
  var validTill: String? = null
)
