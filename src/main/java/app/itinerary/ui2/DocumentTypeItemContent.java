/*
 * Composes the document-type row of a lazy list as a labeled text field. The field shows the
 * selected travel document's type name with a hint, gray text, the document-type field error and a
 * down-arrow trailing lambda. Its click action is an ActionRunner over the shared expandedState,
 * created once and kept in the composer's remembered slot so the same instance survives
 * recomposition.
 */
package app.itinerary.ui2;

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

import androidx.compose.foundation.lazy.LazyItemScope;

import kotlin.Unit;

import app.session.actions.ActionRunner;

public final class DocumentTypeItemContent implements Function3 {
    public final ItineraryDocUIState state;
    /**
     * Shared with the ActionRunner that the click modifier invokes.
     */
    public final MutableState<Boolean> expandedState;

    public DocumentTypeItemContent(ItineraryDocUIState state, MutableState<Boolean> expandedState) {
        this.state = state;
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
            String label = androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_document_type, composer);
            TravelDocumentsItem selectedDoc = state.selectedItineraryDoc;
            // Falls back to an empty string when no document is selected or the selected document
            // has no type name.
            String selectedValueText = (selectedDoc == null || (selectedValueText = selectedDoc.getTypeName()) == null) ? "" : selectedValueText;
            long textColor = ColorResources.colorResource(com.zoho.expense.R.color.gray, composer);
            String fieldHint = androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.select, composer);
            androidx.compose.ui.g_2.a_2 modifier = androidx.compose.ui.g_2.a_2.r;
            // This fixed-key group scopes the remembered slot. rememberedValue returns the Empty
            // sentinel only on first composition, which is when the runner is built and stored.
            composer.startReplaceGroup(591218693);
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.Empty) {
                remembered = new ActionRunner(2, expandedState);
                composer.updateRememberedValue(remembered);
            }

            composer.endReplaceGroup();
            androidx.compose.ui.g_2 clickableModifier = androidx.compose.foundation.f_2.c(modifier, false, (Function0) remembered, 7);
            // Read again on every composition that is not skipped, so a new UI state shows its own
            // error.
            String errorText = state.fieldError.documentTypeError;
            FormFieldsKt.labeledTextField(label, selectedValueText, androidx.compose.foundation.layout.e_2.j(modifier, 0f, 0f, 0f, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_24dp, composer), 7), clickableModifier, fieldHint, false, 0L, false, new Color(textColor), errorText, 0, 0, null, true, ItineraryComposables.downArrowAltLambda, composer, 0, 27648, 7392);
        }

        return Unit.INSTANCE;
    }
}
