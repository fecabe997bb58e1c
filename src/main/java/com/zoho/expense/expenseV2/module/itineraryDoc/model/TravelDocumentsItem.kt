/*
 * Gson-mapped record tying one travel document type to an itinerary, together with the files
 * attached under it.
 */
package com.zoho.expense.expenseV2.module.itineraryDoc.model

import com.google.gson.annotations.SerializedName
import com.zoho.finance.model.AttachmentDetails

/**
 * documents starts as an empty list and, unlike the other fields, can be reassigned after parsing.
 */
data class TravelDocumentsItem (
    @SerializedName("type_name")
    val typeName: String? = null,
    @SerializedName("travel_document_id")
    val travelDocumentId: String? = null,
    @SerializedName("documents")
    var documents: ArrayList<AttachmentDetails>? = ArrayList(),
    @SerializedName("type_id")
    val typeId: String? = null,
    @SerializedName("itinerary_id")
    val itineraryId: String? = null
)
