/*
 * Click action for one itinerary. It sends SelectItinerary with the itinerary's id, or "" when the
 * id is null, then sets the shared visibility state to false.
 */
package app.itinerary.ui2;

import app.itinerary2.ItineraryDocAction;

import model.trips.tripDetails.ItinerariesItem;

import y2.l1_2;

public final class ItinerarySelectAction implements st.a_2 {
	public final DocumentCallbacks owner;
	public final ItinerariesItem itinerary;
	public final l1_2 visibleState;

	public ItinerarySelectAction(DocumentCallbacks owner, ItinerariesItem itinerary, l1_2 visibleState) {
		this.owner = owner;
		this.itinerary = itinerary;
		this.visibleState = visibleState;
	}

	@Override
	public final Object a() {
		DocumentCallbacks owner = this.owner;
		ItinerariesItem item = this.itinerary;
		l1_2 visibility = this.visibleState;
		String id = item.getItineraryId();
		if (id == null) id = "";
		owner.onEvent(new ItineraryDocAction.SelectItinerary(id));
		// Set only after onEvent returns; nothing here sets it back to true.
		visibility.setValue(Boolean.FALSE);
		return dt.u_2.a;
	}
}
