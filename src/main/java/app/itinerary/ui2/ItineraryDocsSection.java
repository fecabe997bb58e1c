/*
 * Renders the itinerary list through ItineraryDocScreensKt.showItineraryList. It passes the
 * itineraries, the callbacks, the Boolean holder and the itinerary id of the document held in the
 * UI state.
 */
package app.itinerary.ui2;

import com.zoho.expense.expenseV2.ui.itineraryDoc.model.TravelDocumentsItem;

import app.itinerary2.ItineraryDocUIState;

import java.util.ArrayList;

import model.trips.tripDetails.ItinerariesItem;

import y2.l1_2;

public final class ItineraryDocsSection implements st.p_2 {
    public final ArrayList<ItinerariesItem> itineraries;
    public final DocumentCallbacks callbacks;
    public final ItineraryDocUIState state;
    public final l1_2<Boolean> flag;

    public ItineraryDocsSection(ArrayList itineraries, DocumentCallbacks callbacks, ItineraryDocUIState state, l1_2 flag) {
        this.itineraries = itineraries;
        this.callbacks = callbacks;
        this.state = state;
        this.flag = flag;
    }

    @Override
    public final Object B(Object composerArg, Object changedArg) {
        y2.j_2 composer = (y2.j_2) composerArg;
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.r()) {
            composer.v();
        } else {
            TravelDocumentsItem document = state.travelDocument;
            String itineraryId;
            // The id falls back to an empty string when there is no document or the document has
            // no itinerary id, so showItineraryList never receives null here.
            if (document == null || (itineraryId = document.getItineraryId()) == null) {
                itineraryId = "";
            }
            ItineraryDocScreensKt.showItineraryList(itineraries, callbacks, itineraryId, flag, composer, 3080);
        }
        return dt.u_2.a;
    }
}
