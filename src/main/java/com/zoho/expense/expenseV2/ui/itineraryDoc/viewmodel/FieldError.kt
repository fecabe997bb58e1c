/*
 * Optional per-field error messages; null means that field has no error.
 */
package com.zoho.expense.expenseV2.ui.itineraryDoc.viewmodel

data class FieldError(
    val itineraryError: String? = null,
    val docTypeError: String? = null,
    val attachmentError: String? = null
)
