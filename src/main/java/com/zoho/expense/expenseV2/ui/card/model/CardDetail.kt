/*
 * Wraps one optional CardDetails object and extends ApiFailure, so it inherits that type's
 * members.
 */
package com.zoho.expense.expenseV2.ui.card.model

import api.ApiFailure

data class CardDetail(
    var card: CardDetails? = null
) : ApiFailure()
