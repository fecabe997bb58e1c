/*
 * A sealed set of actions for itinerary documents: toggling an attachment view, supplying the
 * document list, and selecting an itinerary, document or document type.
 */
package com.zoho.expense.expenseV2.ui.itineraryDoc.viewmodel

import com.zoho.expense.expenseV2.ui.itineraryDoc.model.TravelDocumentsItem
import java.util.ArrayList

sealed interface ItineraryDocAction {
    data class ShowAttachment(val isShow : Boolean,val screen: String) : ItineraryDocAction
    data class SetItineraryDocList(val itineraryDocList : ArrayList<TravelDocumentsItem>?) : ItineraryDocAction
    data class SelectItinerary(val itineraryId : String?) : ItineraryDocAction
    data class SelectItineraryDoc(val itineraryDoc : TravelDocumentsItem?) : ItineraryDocAction
    /**
     * Carries both the id and the name of the document type; either may be null.
     */
    data class SelectDocType(val docTypeId : String?,val docTypeName : String?) : ItineraryDocAction
}
