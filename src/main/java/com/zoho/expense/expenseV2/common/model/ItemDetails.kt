/*
 * Pairs a nullable id with a nullable text, both defaulting to null.
 */
package com.zoho.expense.expenseV2.common.model

data class ItemDetails(
    var id: String? = null,
    var text: String? = null
) {

}
