/*
 * Click action for one autocomplete suggestion. It sends the suggestion's id and text to the owner
 * as a SelectDocType action, then sets the shared visibility state to false.
 */
package app.itinerary.ui2;

import app.itinerary2.ItineraryDocAction;

import com.zoho.finance.model.autocomplete.AutocompleteObject;

import y2.l1_2;

public final class AutocompleteSelectAction implements st.a_2 {
	public final DocumentCallbacks owner;
	public final AutocompleteObject suggestion;
	public final l1_2 visibleState;

	public AutocompleteSelectAction(DocumentCallbacks owner, AutocompleteObject suggestion, l1_2 visibleState) {
		this.owner = owner;
		this.suggestion = suggestion;
		this.visibleState = visibleState;
	}

	@Override
	public final Object a() {
		DocumentCallbacks owner = this.owner;
		AutocompleteObject item = this.suggestion;
		l1_2 state = this.visibleState;
		owner.onEvent(new ItineraryDocAction.SelectDocType(item.getId(), item.getText()));
		// Runs only after onEvent returns, so if onEvent throws, the state keeps its old value.
		state.setValue(Boolean.FALSE);
		return dt.u_2.a;
	}
}
