/*
 * Gson response model carrying an optional list of travel documents; it also extends ApiFailure.
 */
package com.zoho.expense.expenseV2.ui.itineraryDoc.model

import api.ApiFailure
import java.util.ArrayList
import com.google.gson.annotations.SerializedName as b_2
data class SeldeTorList(
    @b_2("travel_documents")
	val travelDocuments: ArrayList<TravelDocumentsItem>? = null
) : ApiFailure()
