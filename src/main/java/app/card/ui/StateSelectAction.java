/*
 * Click action for one state entry. It reads the entry's display text and id and hands both to the
 * SheetStateChangeHandler through B.
 */
package app.card.ui;

import com.zoho.expense.model.meta.StateDetails;

public final class StateSelectAction implements st.a_2 {
	public final SheetStateChangeHandler onStateSelected;
	public final StateDetails stateDetails;

    public StateSelectAction(SheetStateChangeHandler sheetStateChangeHandler, StateDetails stateDetails) {
        this.onStateSelected = sheetStateChangeHandler;
        this.stateDetails = stateDetails;
    }

	@Override
	public final Object a() {
        StateDetails stateDetails = this.stateDetails;
        String stateText = stateDetails.getStateText();
        tt.l_2.f(stateText, "getStateText(...)");
        String id = stateDetails.getId();
        tt.l_2.f(id, "getId(...)");
        // The text goes first and the id second, so the handler's parameters must keep that order.
        this.onStateSelected.B(stateText, id);
        return dt.u_2.a;
    }
}
