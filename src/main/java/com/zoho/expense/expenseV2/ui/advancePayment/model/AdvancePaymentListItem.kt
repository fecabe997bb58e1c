/*
 * Holds one advance payment row as parsed by Gson, where b_2 aliases SerializedName to map
 * snake_case JSON keys onto properties; date, amount and status carry no annotation and so match
 * keys by their own names.
 */
package com.zoho.expense.expenseV2.ui.advancePayment.model

import com.google.gson.annotations.SerializedName as b_2
/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and keys absent from
 * the JSON keep these defaults; only the two advance status fields can be reassigned after
 * parsing.
 */
data class AdvancePaymentListItem(
    @b_2("advance_payment_id")
    val advancePaymentId: String = "",
    @b_2("created_time")
    val createdTime: String? = null,
    @b_2("date_formatted")
    val dateFormatted: String? = null,
    val date: String? = null,
    @b_2("trip_number")
    val tripNumber: String? = null,
    @b_2("reference_number")
    val referenceNumber: String? = null,
    @b_2("amount_formatted")
    val amountFormatted: String? = null,
    val amount: String? = null,
    @b_2("status_formatted")
    val statusFormatted: String? = null,
    val status: String? = null,
    @b_2("advance_status_formatted")
    var advanceStatusFormatted: String? = null,
    @b_2("advance_status")
    var advanceStatus: String? = null,
    @b_2("report_name")
    val reportName: String? = null,
    @b_2("approver_zuid")
    val approverZuid: String? = null,
    @b_2("approver_name")
    val approverName: String? = null,
    @b_2("user_zuid")
    val userZuid: String? = null,
    @b_2("user_name")
    val userName: String? = null
)
