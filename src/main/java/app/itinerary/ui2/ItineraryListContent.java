/*
 * Builds the itinerary document form as lazy-column entries, in this call order: an itinerary
 * entry, but only when there is more than one itinerary, then a document type entry, then the
 * attached documents entry. With exactly one itinerary, it sends SelectItinerary for that
 * itinerary straight to the owner instead of adding an entry.
 */
package app.itinerary.ui2;

import app.itinerary2.ItineraryDocAction;
import app.itinerary2.ItineraryDocUIState;

import java.util.ArrayList;

import model.trips.tripDetails.ItinerariesItem;

import y2.l1_2;

public final class ItineraryListContent implements st.l_2 {
	public final ArrayList itineraries;
	public final DocumentCallbacks owner;
	public final ItineraryDocUIState state;
	public final l1_2 showItineraries;
	public final l1_2 showDocType;

	public ItineraryListContent( ArrayList itineraries,DocumentCallbacks owner, ItineraryDocUIState state, l1_2 showItineraries, l1_2 showDocType) {
		this.itineraries = itineraries;
		this.owner = owner;
		this.state = state;
		this.showItineraries = showItineraries;
		this.showDocType = showDocType;
	}

	@Override
	public final Object q(Object representation0) {
		
		ArrayList itineraries = this.itineraries;
		DocumentCallbacks owner = this.owner;
		ItineraryDocUIState state = this.state;
		
		l1_2 showItineraries = this.showItineraries;
		l1_2 showDocType = this.showDocType;
		i2.d0_2 $this$LazyColumn = (i2.d0_2) representation0;
		// Example: 2 or more itineraries add the ItineraryItemContent entry; 1 itinerary takes the
		// else branch.
		if (itineraries.size() > 1) {
			ItineraryItemContent itineraryListDialog = new ItineraryItemContent(state,itineraries,showItineraries);
			$this$LazyColumn.e(null, null, new g3.a_2(itineraryListDialog, -1692531376, true));
		} else {
			// Requires at least one itinerary, because get(0) on an empty list throws
			// IndexOutOfBoundsException.
			String itineraryId = ((ItinerariesItem) itineraries.get(0)).getItineraryId();
			// A null id becomes "". The event is sent from inside q on every call that reaches
			// this branch.
			owner.onEvent(new ItineraryDocAction.SelectItinerary(itineraryId == null ? "" : itineraryId));
		}
		
		DocumentTypeItemContent showDocumentType = new DocumentTypeItemContent(state,showDocType);
		// Each entry wraps its content in g3.a_2 with its own fixed int and true.
		$this$LazyColumn.e(null, null, new g3.a_2(showDocumentType, 2090975563, true));
		
		ItineraryDocumentsItem showAttachedStuff = new ItineraryDocumentsItem(state,owner);
		$this$LazyColumn.e(null, null, new g3.a_2(showAttachedStuff, 643613428, true));
		
		return dt.u_2.a;
	}
}
