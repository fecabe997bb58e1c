/*
 * Gson model of one travel document entry, linking a document type and an itinerary to the files
 * attached under it.
 */
package com.zoho.expense.expenseV2.ui.itineraryDoc.model

import com.zoho.finance.model.AttachmentDetails
import java.util.ArrayList
import com.google.gson.annotations.SerializedName as b_2
/**
 * Every field is nullable, including documents, despite its empty-list default.
 */
data class TravelDocumentsItem(

	@b_2("type_name")
	val typeName: String? = null,

	@b_2("travel_document_id")
	val travelDocumentId: String? = null,

	@b_2("documents")
	var documents: ArrayList<AttachmentDetails>? = ArrayList(),

	@b_2("type_id")
	val typeId: String? = null,

	@b_2("itinerary_id")
	val itineraryId: String? = null
)
