/*
 * Gson-mapped summary of one trip for list display, with server-formatted status and dates,
 * destination, and submitter and approver names with their zuids.
 */
package com.zoho.expense.expenseV2.module.trip.model

import com.google.gson.annotations.SerializedName

/**
 * tripId is the only read-only, non-nullable field. The status field has no SerializedName, so it
 * maps to the JSON key "status". submittedZuid is filled from "submitter_zuid".
 */
data class TripListItemDetails(
    @SerializedName("trip_id")
    val tripId: String ="",
    @SerializedName("trip_name")
    var tripName: String? = null,
    @SerializedName("trip_number")
    var tripNumber: String? = null,
    @SerializedName("status_formatted")
    var statusFormatted: String? = null,
    var status: String? = null,
    @SerializedName("start_date_formatted")
    var startDateFormatted: String? = null,
    @SerializedName("end_date_formatted")
    var endDateFormatted: String? = null,
    @SerializedName("destination_city")
    var destinationCity: String? = null,
    @SerializedName("destination_country")
    var destinationCountry: String? = null,
    @SerializedName("submitter_name")
    var submitterName: String? = null,
    @SerializedName("submitter_zuid")
    var submittedZuid: String? = null,
    @SerializedName("approver_name")
    var approverName: String? = null,
    @SerializedName("approver_zuid")
    var approverZuid: String? = null
)
