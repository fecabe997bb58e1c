/*
 * Lists, as a sealed hierarchy, every kind of update the itinerary document screen can be sent,
 * each subclass carrying one payload such as an error, a toast text, a loading flag, documents,
 * document types, a selection or attachments.
 */
package com.zoho.expense.expenseV2.ui.itineraryDoc.viewmodel

import com.zoho.expense.expenseV2.common.model.ErrorState
import com.zoho.expense.expenseV2.ui.itineraryDoc.model.TravelDocumentsItem
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.model.autocomplete.AutocompleteObject

import java.util.ArrayList

/**
 * Because the class is sealed, a when over these events can be exhaustive without an else branch.
 */
sealed class ItineraryDocUIEvent {
     data class Error(val errorState: ErrorState?)                      : ItineraryDocUIEvent()
     data class ItineraryDoc(val itineraryDoc: TravelDocumentsItem?)                      : ItineraryDocUIEvent()
     data class Toast(val toastMsg: String?)                            : ItineraryDocUIEvent()
     data class ItineraryDocList(val itineraryDocList: ArrayList<TravelDocumentsItem>?) : ItineraryDocUIEvent()
     data class Loading(val isLoading: Boolean)                                : ItineraryDocUIEvent()
     data class ItineraryDocTypeList(val itineraryDocTypeList: ArrayList<AutocompleteObject>?) : ItineraryDocUIEvent()
     data class SelectedItinerary(val itineraryId: String?)                : ItineraryDocUIEvent()
     /**
      * Carries the type id and its display name together, and either may be null.
      */
     data class SelectedDocType(val docTypeId: String?, val docTypeName: String?)   : ItineraryDocUIEvent()
     data class IsAttachmentShown(val isAttachmentShown: Boolean)          : ItineraryDocUIEvent()
     data class DocAttachments(val attachments: ArrayList<AttachmentDetails>?) : ItineraryDocUIEvent()
}
