/*
 * Renders a Material 3 IconButton whose content is ItineraryComposables.backArrowLambda and whose
 * click runs DocumentActions kind 0 with the stored navController and callbacks.
 */
package app.itinerary.ui2;

import androidx.compose.material3.IconButtonKt;

public final class AddDocumentButton implements st.p_2 {
    public final androidx.navigation.e_2 navController;
    public final DocumentCallbacks callbacks;

    public AddDocumentButton(androidx.navigation.e_2 navController, DocumentCallbacks callbacks) {
        this.navController = navController;
        this.callbacks = callbacks;
    }

    @Override
    public final Object B(Object composerArg, Object changedArg) {
        y2.j_2 composer = (y2.j_2) composerArg;
        // Drawing is bypassed only when (changed & 0xb) equals 2 and composer.r() is true. For
        // example, changed 2 gives 2 and may be bypassed, while changed 3 gives 3 and always
        // draws.
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.r()) {
            composer.v();
        } else {
            DocumentCallbacks callbacks = this.callbacks;
            androidx.navigation.e_2 navController = this.navController;
            IconButtonKt.IconButton(new DocumentActions(0, navController, callbacks), null, false, null, null, ItineraryComposables.backArrowLambda, composer, 196608, 30);
        }
        return dt.u_2.a;
    }
}
