/*
 * Composes the itinerary row of a lazy list as a labeled text field whose value is the title of
 * the itinerary linked to the selected travel document. The title is found by filtering the
 * captured itinerary list against the document's itinerary id. Clicking runs a remembered
 * DispatchingLambda of kind 0, which only sets the shared expandedState to true; nothing in this
 * row sets it back to false.
 */
package app.itinerary.ui2;

import android.text.TextUtils;

import colors.ColorResources;

import com.zoho.expense.expenseV2.ui.itineraryDoc.model.TravelDocumentsItem;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.MutableState;

import dimens.DimensionResources;

import app.ui2.FormFieldsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function3;

import androidx.compose.ui.graphics.Color;

import kotlin.jvm.internal.Intrinsics;

import app.itinerary2.ItineraryDocUIState;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.compose.foundation.lazy.LazyItemScope;

import model.trips.tripDetails.ItinerariesItem;

import kotlin.Unit;

public final class ItineraryItemContent implements Function3 {
    public final ItineraryDocUIState state;
    /**
     * Searched again on every composition that is not skipped.
     */
    public final ArrayList<ItinerariesItem> itineraries;
    public final MutableState<Boolean> expandedState;

    public ItineraryItemContent(ItineraryDocUIState state, ArrayList<ItinerariesItem> itineraries, MutableState<Boolean> expandedState) {
        this.state = state;
        this.itineraries = itineraries;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        LazyItemScope item = (LazyItemScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int n = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // Skips when the inputs are unchanged and recomposition may be skipped.
        if ((n & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String label = androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_trip_tripitinerary, composer);

            String selectedValueText;
            TravelDocumentsItem doc = state.selectedItineraryDoc;
            // A null document, or a null or empty itinerary id, leaves the field blank and skips
            // the search.
            if (!TextUtils.isEmpty(doc != null ? doc.getItineraryId() : null)) {
                ArrayList<ItinerariesItem> itineraryList = new ArrayList<>();
                Iterator<ItinerariesItem> iterator = itineraries.iterator();
                // Collects every itinerary whose id equals the document's id, and only the first
                // match is used. Example: document id A against ids B, A, A keeps both A items and
                // takes the title from the first of them.
                while (iterator.hasNext()) {
                    ItinerariesItem item2 = iterator.next();
                    String itineraryId = item2.getItineraryId();
                    TravelDocumentsItem doc2 = state.selectedItineraryDoc;
                    // Null ids become empty strings here, although the guard above already
                    // requires a non-empty id.
                    String docItineraryId = (doc2 == null || (docItineraryId = doc2.getItineraryId()) == null) ? "" : docItineraryId;
                    if (Intrinsics.areEqual(itineraryId, docItineraryId)) {
                        itineraryList.add(item2);
                    }
                }
                selectedValueText = ItineraryDocScreensKt.buildItineraryTitle(itineraryList.get(0));
            } else {
                selectedValueText = "";
            }
            
            long textColor = ColorResources.colorResource(com.zoho.expense.R.color.gray, composer);
            String fieldHint = androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.select, composer);
            androidx.compose.ui.g_2.a_2 modifier = androidx.compose.ui.g_2.a_2.r;
            // Fixed-key group around the remembered slot. The DispatchingLambda is built on first
            // composition only and reused on later ones.
            composer.startReplaceGroup(591192569);
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.Empty) {
                remembered = new DispatchingLambda(0, expandedState);
                composer.updateRememberedValue(remembered);
            }

            composer.endReplaceGroup();
            androidx.compose.ui.g_2 clickableModifier = androidx.compose.foundation.f_2.c(modifier, false, (Function0) remembered, 7);
            // Read again on every composition that is not skipped, so a new UI state shows its own
            // error.
            String errorText = state.fieldError.itineraryError;
            FormFieldsKt.labeledTextField(label, selectedValueText, androidx.compose.foundation.layout.e_2.j(modifier, 0f, 0f, 0f, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_24dp, composer), 7), clickableModifier, fieldHint, false, 0L, false, new Color(textColor), errorText, 0, 0, null, true, ItineraryComposables.downArrowLambda, composer, 0, 27648, 7392);
        }

        return Unit.INSTANCE;
    }
}
