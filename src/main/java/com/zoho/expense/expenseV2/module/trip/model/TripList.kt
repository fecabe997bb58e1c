/*
 * Gson-mapped page of trips, holding the entries plus "page_context" paging details, both nullable
 * and reassignable.
 */
package com.zoho.expense.expenseV2.module.trip.model

import com.google.gson.annotations.SerializedName
import com.zoho.expense.expenseV2.common.model.PageDetails

data class TripList (
    var trips: ArrayList<TripListItemDetails>? = null,
    @SerializedName("page_context")
    var pageDetails: PageDetails?=null,

)
