/*
 * Fills a lazy column with one row per travel document in the current UI state. Each row is
 * rendered by TravelDocumentItemContent, which gets the document list, the owner, the itineraries,
 * the AttachmentViewModel and the NavController. Only the state holder and the NavController are
 * null-checked.
 */
package app.itinerary.ui2;

import com.zoho.expense.expenseV2.ui.itineraryDoc.model.TravelDocumentsItem;

import java.util.ArrayList;

import app.itinerary2.AttachmentViewModel;
import app.itinerary2.ItineraryDocUIState;

import y2.j3_2;
import y2.l1_2;

public final class ItineraryLazyContent implements st.l_2 {
	
	/**
	 * State holder whose value is read as an ItineraryDocUIState on every call.
	 */
	public final l1_2 stateDelegate;
	public final DocumentCallbacks owner;
	public final ArrayList itineraries;
	public final AttachmentViewModel viewModel;
	
	public final androidx.navigation.e_2 navController;
	
	/**
	 * The constructor takes the controller first and the state holder last, which is not the field
	 * order, so callers must follow the parameter list.
	 */
	public ItineraryLazyContent(androidx.navigation.e_2 controller, DocumentCallbacks owner, ArrayList list, AttachmentViewModel viewModel, l1_2 stateDelegate) {
		this.stateDelegate = stateDelegate;
		this.owner = owner;
		this.itineraries = list;
		this.viewModel = viewModel;
		this.navController = controller;
	}
	
	@Override
	//render Composables with LazyColumn
	public final Object q(Object representation0) {
		i2.d0_2 $this$LazyColumn = (i2.d0_2) representation0;
		final j3_2 state$delegate = this.stateDelegate;
		tt.l_2.g(state$delegate, "$state$delegate");
		final DocumentCallbacks owner = this.owner;
		final ArrayList itineraries = this.itineraries;
		final AttachmentViewModel viewModel = this.viewModel;
		final androidx.navigation.e_2 navController = this.navController;
		tt.l_2.g(navController, "$navController");
		
		// Read on each call, so the row count follows the state's current value.
		final ArrayList<TravelDocumentsItem> stateDocList = ((ItineraryDocUIState) state$delegate.getValue()).itineraryDocList;
		// A null document list adds no rows at all; an empty list adds a call with a count of 0.
		if (stateDocList != null) {
			int itemCount = stateDocList.size();
			
			TravelDocumentItemContent itemContent = new TravelDocumentItemContent(stateDocList,owner,itineraries,viewModel, navController);
			// Example: 3 documents give an item count of 3. The int -561256627, true and 6 are
			// fixed values passed unchanged.
			i2.d0_2.b($this$LazyColumn, itemCount, null, new g3.a_2(itemContent, -561256627, true), 6);
		}
		return dt.u_2.a;
	}
}
