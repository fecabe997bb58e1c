/*
 * Gson-mapped wrapper for the list read from the "travel_documents" key, null when absent.
 */
package com.zoho.expense.expenseV2.module.itineraryDoc.model

import com.google.gson.annotations.SerializedName
import n9.a_2

data class SeldeTorList(
    @SerializedName("travel_documents")
    val travelDocuments: ArrayList<TravelDocumentsItem>? = null
) : a_2()
