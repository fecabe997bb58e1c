/*
 * Forwards the stored callbacks, UI state and Boolean holder unchanged to
 * ItineraryDocScreensKt.documentsContent, unless the composer bypasses this call.
 */
package app.itinerary.ui2;

import app.itinerary2.ItineraryDocUIState;

import y2.l1_2;

public final class DocumentsSection implements st.p_2 {
    public final DocumentCallbacks callbacks;
    public final ItineraryDocUIState state;
    public final l1_2<Boolean> flag;

    public DocumentsSection(DocumentCallbacks callbacks, ItineraryDocUIState state, l1_2 flag) {
        this.callbacks = callbacks;
        this.state = state;
        this.flag = flag;
    }

    @Override
    public final Object B(Object composerArg, Object changedArg) {
        y2.j_2 composer = (y2.j_2) composerArg;
        // The content call is bypassed only when (changed & 0xb) is 2 and composer.r() is true.
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.r()) {
            composer.v();
        } else {
            DocumentCallbacks callbacks = this.callbacks;
            l1_2<Boolean> flag = this.flag;
            ItineraryDocScreensKt.documentsContent(callbacks, state, flag, composer, 448);
        }
        return dt.u_2.a;
    }
}
