/*
 * Response model holding one transaction, while also extending ApiFailure.
 */
package com.zoho.expense.expenseV2.ui.card.model

import com.google.gson.annotations.SerializedName
import api.ApiFailure

data class CardTransactionDetails(
    @SerializedName("transaction")
    val transaction: Transaction? = null
) : ApiFailure()
