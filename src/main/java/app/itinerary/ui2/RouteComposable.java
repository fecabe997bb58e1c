package app.itinerary.ui2;

import app.itinerary2.ItineraryDocUIState;

import java.io.Serializable;

import mileage.ui.RalnoNiaActionCallback;
import mileage.ui.RalnoNiaComposables;

import y2.l1_2;

/**
 * Recomposition entry chosen by kind: 0 shows the document type selector, any other value shows a
 * mileage destination row.
 */
public final class RouteComposable implements st.p_2 {
	public final int kind;
	public final Serializable subject;
	public final Object state;
	public final Object callback;
	public final int flags;

	/**
	 * The order is subject, state, callback, flags, kind; subject and state are cast according to
	 * kind.
	 */
	public RouteComposable(Serializable subject, Object state, Object callback, int flags1, int kind) {
		this.kind = kind;
		this.subject = subject;
		this.state = state;
		this.callback = callback;
		this.flags = flags1;
	}

	@Override
	public final Object B(Object representation0, Object representation1) {
		
		
		final Object subject = this.subject;
		
		final Object state = this.state;
		
		final Object callbackValue = this.callback;
		y2.j_2 composer = (y2.j_2) representation0;
		((Integer) representation1).intValue();
		
		switch (kind) {
			case 0:
				final DocumentCallbacks owner = (DocumentCallbacks) subject;
				final ItineraryDocUIState itineraryState = (ItineraryDocUIState) state;
				tt.l_2.g(itineraryState, "$state");
				
				final l1_2 visibleState = (l1_2) callbackValue;
				
				int changedFlags = com.google.android.material.internal.e_2.c(this.flags | 1);
				
				ItineraryDocScreensKt.showDocumentTypeSelector(owner,itineraryState, visibleState, composer, changedFlags);
				
				break;
			default:
				// Here subject and state must be non-null Strings holding the end address and end
				// time.
				final String endAddress = (String) subject;
				tt.l_2.g(endAddress, "$endAddress");
				
				final String endTime = (String) state;
				tt.l_2.g(endTime, "$endTime");
				
				final RalnoNiaActionCallback callback = (RalnoNiaActionCallback) callbackValue;
				int changedFlags1 = com.google.android.material.internal.e_2.c(flags | 1);
				RalnoNiaComposables.DestinationRow(endAddress, endTime, callback, composer, changedFlags1);
				break;
		}
		return dt.u_2.a;
	}
}
