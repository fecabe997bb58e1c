/*
 * Composable for the enroll button on the card enrollment screen. It picks one of two labels based
 * on $isEnrollAndProceed and reads the consent flags from the current enrollment state. It then
 * renders a full-width padded RetryButtonStyled, passing the consent result as consentMissing. A
 * click runs a ViewModelAction on the view model.
 */
package app.card.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import app.ui2.RetryButtonKt;
import card.ui.state.CardEnrollmentUiState;
import card.ui.state.IssueRequestVirtualCardViewModel;
import com.zoho.expense.R;
import kotlin.Unit;
import dimens.DimensionResources;
import kotlin.jvm.functions.Function2;
import grouping.GroupedResources;
import colors.ColorResources;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import viewmodelactions.ViewModelAction;

public final class EnrollButtonContent implements Function2 {
    public final boolean $isEnrollAndProceed;
    public final MutableState $uiStateState;
    public final IssueRequestVirtualCardViewModel $viewModel;

    public EnrollButtonContent(IssueRequestVirtualCardViewModel viewModel, MutableState uiStateState, boolean isEnrollAndProceed) {
        this.$isEnrollAndProceed = isEnrollAndProceed;
        this.$uiStateState = uiStateState;
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        if ((((Number) o1).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            int groupKey;
            int textRes;
            // Each label has its own group key, so switching labels enters a different group
            // rather than reusing the same one with new text.
            if (this.$isEnrollAndProceed) {
                groupKey = 1169794055;
                textRes = R.string.ze_enroll_and_proceed;
            } else {
                groupKey = 1169795711;
                textRes = R.string.ze_enroll_now;
            }
            String text = GroupedResources.stringResourceInGroup(composer, groupKey, textRes, composer);
            Modifier modifier = PaddingKt.f(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F),
                    DimensionResources.dimensionResource(R.dimen.zf_size_16dp, composer));
            // Example: needsSecondaryConsent true, hasConsent true and hasSecondaryConsent false
            // give consentMissing true. With needsSecondaryConsent false only hasConsent counts,
            // so the same flags give false.
            State uiState = this.$uiStateState;
            // When a secondary consent is needed both consents must be given
            boolean consentMissing = ((CardEnrollmentUiState) uiState.getValue()).needsSecondaryConsent
                    ? !((CardEnrollmentUiState) uiState.getValue()).hasConsent || !((CardEnrollmentUiState) uiState.getValue()).hasSecondaryConsent
                    : !((CardEnrollmentUiState) uiState.getValue()).hasConsent;
            // A new ViewModelAction built with 5 and the view model is created on each non-skipped
            // composition, so the click is handled there rather than in this class.
            RetryButtonKt.RetryButtonStyled(modifier, text, 0L, ColorResources.colorResource(R.color.white, composer), null,
                    consentMissing, false, 0.0F, new ViewModelAction(5, this.$viewModel), composer, 0, 212);
        }
        return Unit.INSTANCE;
    }
}
