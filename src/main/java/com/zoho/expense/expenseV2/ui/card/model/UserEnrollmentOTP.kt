/*
 * Wraps one optional MessageData; with no annotation, Gson reads it from the key data.
 */
package com.zoho.expense.expenseV2.ui.card.model

data class UserEnrollmentOTP(

	val data: MessageData? = null
)
