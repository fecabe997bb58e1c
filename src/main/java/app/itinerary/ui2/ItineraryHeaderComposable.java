/*
 * Composable entry that draws the itinerary list. It forwards the stored list, owner, title and
 * visibility state to ItineraryDocScreensKt.showItineraryList together with the saved flags. None
 * of these values is null-checked here.
 */
package app.itinerary.ui2;

import java.util.ArrayList;

import y2.l1_2;

public final class ItineraryHeaderComposable implements st.p_2 {
	public final ArrayList itineraries;
	public final DocumentCallbacks owner;
	public final String title;
	public final l1_2 showState;
	public final int flags;

	public ItineraryHeaderComposable(ArrayList list, DocumentCallbacks owner, String title, l1_2 showState, int flags1) {
		this.itineraries = list;
		this.owner = owner;
		this.title = title;
		this.showState = showState;
		this.flags = flags1;
	}

	@Override
	public final Object B(Object representation0, Object representation1) {
		y2.j_2 composer = (y2.j_2) representation0;
		((Integer) representation1).intValue();
		final ArrayList itineraries = this.itineraries;
		final DocumentCallbacks owner = this.owner;
		final String title = this.title;
		final l1_2 showState = this.showState;
		// The incoming int is unboxed but unused; only the stored flags count. They get bit 0 set
		// before e_2.c, so 0 becomes 1 and 6 becomes 7.
		int changedFlags = com.google.android.material.internal.e_2.c(this.flags | 1);
		ItineraryDocScreensKt.showItineraryList(itineraries, owner, title, showState, composer, changedFlags);
		return dt.u_2.a;
	}
}
