/*
 * Wraps a nullable list of ItemDetails in a class that also extends ApiFailure.
 */
package com.zoho.expense.expenseV2.common.model

import api.ApiFailure

data class ItemList(
    val data: ArrayList<ItemDetails>? = null
) : ApiFailure() {

}
