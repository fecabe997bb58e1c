/*
 * Composable entry for the document list section. It passes the owner, document,
 * ExpenseAttachmentHandler, itineraries and ActionLambda2 to DocListScreenFunctions.showDocList,
 * together with the stored flags with bit 0 set. No captured value is null-checked here, and the
 * incoming int is ignored.
 */
package app.itinerary.ui2;

import com.zoho.expense.expenseV2.ui.itineraryDoc.model.TravelDocumentsItem;

import app.mileage.ui.ActionLambda2;

import java.util.ArrayList;

public final class ItinerarySectionRenderer implements st.p_2 {
	public final DocumentCallbacks owner;
	public final TravelDocumentsItem document;
	public final ExpenseAttachmentHandler state;
	public final ArrayList itineraries;
	public final ActionLambda2 action;
	public final int flags;

	public ItinerarySectionRenderer(DocumentCallbacks owner, TravelDocumentsItem document, ExpenseAttachmentHandler state, ArrayList list, ActionLambda2 action, int flags) {
		this.owner = owner;
		this.document = document;
		this.state = state;
		this.itineraries = list;
		this.action = action;
		this.flags = flags;
	}

	@Override
	public final Object B(Object representation0, Object representation1) {
		y2.j_2 composer = (y2.j_2) representation0;
		((Integer) representation1).intValue();
		final DocumentCallbacks owner = this.owner;
		final TravelDocumentsItem document1 = this.document;
		final ExpenseAttachmentHandler state1 = this.state;
		final ArrayList itineraries = this.itineraries;
		final ActionLambda2 action = this.action;
		// Example: flags 2 become 3 before e_2.c.
		int changedFlags1 = com.google.android.material.internal.e_2.c(this.flags | 1);
		DocListScreenFunctions.showDocList(owner,document1, state1, itineraries,action, composer, changedFlags1);
		return dt.u_2.a;
	}
}
