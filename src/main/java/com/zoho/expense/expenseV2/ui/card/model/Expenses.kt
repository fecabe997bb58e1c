/*
 * Holds one expense row as Gson reads it, each snake_case JSON key bound to a property by
 * @SerializedName, while status has no annotation and binds by its own name.
 */
package com.zoho.expense.expenseV2.ui.card.model

import com.google.gson.annotations.SerializedName

data class Expenses(
  @SerializedName("expense_id")
  var expenseId: String? = null,

  @SerializedName("date_formatted")
  var dateFormatted: String? = null,

  @SerializedName("category_name")
  var categoryName: String? = null,

  @SerializedName("merchant_name")
  var merchantName: String? = null,

  @SerializedName("total_formatted")
  var totalFormatted: String? = null,

  @SerializedName("status_formatted")
  var statusFormatted: String? = null,

  var status: String? = null
)
