/*
 * Composable entry that calls ItineraryDocScreensKt.showItineraryDocCreation with the stored
 * NavController, AttachmentViewModel, itinerary list and tag. It forwards the saved flags with bit
 * 0 set, and unboxes the incoming int without using it.
 */
package app.itinerary.ui2;

import app.itinerary2.AttachmentViewModel;

import java.util.ArrayList;

public final class ItineraryListLambda implements st.p_2 {
	public final androidx.navigation.e_2 navController;
	public final AttachmentViewModel viewModel;
	public final ArrayList itineraries;
	public final String tag;
	public final int flags;

	public ItineraryListLambda(androidx.navigation.e_2 navController, AttachmentViewModel viewModel, ArrayList list, String tag, int flags) {
		this.navController = navController;
		this.viewModel = viewModel;
		this.itineraries = list;
		this.tag = tag;
		this.flags = flags;
	}

	@Override
	public final Object B(Object representation0, Object representation1) {
		y2.j_2 composer = (y2.j_2) representation0;
		((Integer) representation1).intValue();
		
		final androidx.navigation.e_2 navController = this.navController;
		// The NavController, view model and list are null-checked in that order; the tag is passed
		// on unchecked.
		tt.l_2.g(navController, "$navController");
		final AttachmentViewModel viewModel = this.viewModel;
		tt.l_2.g(viewModel, "$viewModel");
		final ArrayList itineraries = this.itineraries;
		tt.l_2.g(itineraries, "$itineraries");
		
		// Example: stored flags 8 become 9 before e_2.c.
		int changedFlags = com.google.android.material.internal.e_2.c((this.flags) | 1);
		
		ItineraryDocScreensKt.showItineraryDocCreation(navController, viewModel, itineraries, this.tag, composer, changedFlags);
		return dt.u_2.a;
	}
}
