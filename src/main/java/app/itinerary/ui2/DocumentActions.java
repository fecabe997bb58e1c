/*
 * Holds one of two click handlers, chosen by kind. For kind 0, target is a navigation controller
 * and data is DocumentCallbacks: o() is called on the controller, then SelectItineraryDoc is sent
 * with a TravelDocumentsItem built from five nulls. Any other kind casts target and data to the
 * mileage types and toggles one entry's selection.
 */
package app.itinerary.ui2;

import com.zoho.expense.expenseV2.ui.itineraryDoc.model.TravelDocumentsItem;
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;

import app.itinerary2.ItineraryDocAction;

import app.ralnonia.RalnoNiaVM;

public final class DocumentActions implements st.a_2 {
    /**
     * kind selects the branch in a(). Only 0 is special, so for example 1 and 7 behave alike.
     */
    public final int kind;
    public final Object target;
    public final Object data;

    public DocumentActions(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                {
                    // Leave the screen and reset the selected document
                    androidx.navigation.e_2 controller = (androidx.navigation.e_2) this.target;
                    tt.l_2.g(controller, "$navController");
                    st.l_2 callbacks = (DocumentCallbacks) this.data;
                    controller.o();
                    // The controller call runs first; the selection is replaced only after o() has
                    // returned.
                    callbacks.q(new ItineraryDocAction.SelectItineraryDoc(new TravelDocumentsItem(null, null, null, null, null, 31, null)));
                    return dt.u_2.a;
                }
            // Every kind other than 0 toggles selection of a mileage log; target must be a
            // RalnoNiaVM and data a RalnoNia, or the casts throw.
            default:
                {
                    RalnoNiaVM ralnoNiaVM = (RalnoNiaVM) this.target;
                    tt.l_2.g(ralnoNiaVM, "$ralnoNiaVM");
                    RalnoNia ralnoNia = (RalnoNia) this.data;
                    tt.l_2.g(ralnoNia, "$ralnoNia");
                    // toggleSelection receives only the id, not the RalnoNia object itself.
                    ralnoNiaVM.toggleSelection(ralnoNia.getRalnoNiaId());
                    return dt.u_2.a;
                }
        }
    }
}
