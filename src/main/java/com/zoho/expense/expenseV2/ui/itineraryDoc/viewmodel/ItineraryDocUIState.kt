/*
 * Holds the itinerary document screen's state, with defaults that start with no document or type
 * list loaded and attachments hidden.
 */
package com.zoho.expense.expenseV2.ui.itineraryDoc.viewmodel

import com.zoho.expense.expenseV2.ui.itineraryDoc.model.TravelDocumentsItem
import com.zoho.finance.model.autocomplete.AutocompleteObject

import java.util.ArrayList

import app.status.BaseUiState as j_2

/**
 * The selected document defaults to an empty item, not null.
 */
data class ItineraryDocUIState (
    var apiState: j_2 = j_2(0),
    val fieldError: FieldError = FieldError(),
    var itineraryDocList: ArrayList<TravelDocumentsItem>? = null,
    var selectedItineraryDoc: TravelDocumentsItem? = TravelDocumentsItem(),
    var itineraryDocTypeList: ArrayList<AutocompleteObject>? = null,
    var isAttachmentShown: Boolean = false,
)
