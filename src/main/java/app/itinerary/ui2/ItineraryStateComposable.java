/*
 * Composable entry that draws the itinerary document content. It forwards the owner, itineraries
 * and UI state to ItineraryDocScreensKt.showItineraryDocContent with the saved flags.
 */
package app.itinerary.ui2;

import app.itinerary2.ItineraryDocUIState;

import java.util.ArrayList;

public final class ItineraryStateComposable implements st.p_2 {
	public final DocumentCallbacks owner;
	public final ArrayList itineraries;
	public final ItineraryDocUIState state;
	public final int flags;

	public ItineraryStateComposable(DocumentCallbacks owner, ArrayList list, ItineraryDocUIState state, int flags) {
		this.owner = owner;
		this.itineraries = list;
		this.state = state;
		this.flags = flags;
	}

	@Override
	public final Object B(Object representation0, Object representation1) {
		y2.j_2 composer = (y2.j_2) representation0;
		((Integer) representation1).intValue();
		final DocumentCallbacks owner = this.owner;
		final ArrayList itineraries = this.itineraries;
		final ItineraryDocUIState state = this.state;
		// Only the state is null-checked; the owner and the list pass through as given.
		tt.l_2.g(state, "$state") ;
		// Example: flags 4 become 5 before e_2.c. The incoming int is unboxed and unused.
		int changedFlags = com.google.android.material.internal.e_2.c(this.flags | 1);
		ItineraryDocScreensKt.showItineraryDocContent(owner, itineraries, state, composer, changedFlags);
		return dt.u_2.a;
	}
}
