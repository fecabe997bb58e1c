/*
 * Draws a toggle scaled to 80 percent. Its checked state is the secondary-consent flag of the held
 * UI state, and its changes go to a SearchLambda built around the view model.
 */
package app.card.ui;

import app.autocomplete3.SearchLambda;
import androidx.compose.ui.draw.ScaleKt;
import colors.ColorResources;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.material.ToggleColors;
import app.material.ToggleControls;
import app.theme.ThemeColors;
import card.ui.state.CardEnrollmentUiState;
import card.ui.state.IssueRequestVirtualCardViewModel;

public final class CardStatusContent2 implements Function2 {
    public final MutableState valueState;
    public final IssueRequestVirtualCardViewModel viewModel;

    public CardStatusContent2(MutableState mutableState, IssueRequestVirtualCardViewModel issueRequestVirtualCardViewModel) {
        this.valueState = mutableState;
        this.viewModel = issueRequestVirtualCardViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Masked by 11, a value of 2 means nothing changed and nothing is forced, so the toggle is
        // skipped when the composer allows it.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Reading the state value here subscribes this scope, so a new state value recomposes
            // the toggle with the fresh flag.
            boolean checked = ((CardEnrollmentUiState) this.valueState.getValue()).hasSecondaryConsent;
            androidx.compose.ui.g_2 modifier = ScaleKt.scale(androidx.compose.ui.g_2.a_2.r, 0.8f);
            ToggleColors resolveContentColor = ThemeColors.toggleColors(ColorResources.colorResource(com.zoho.expense.R.color.white, composer), composer);
            ToggleControls.toggle(checked, new SearchLambda(1, this.viewModel), modifier, false, resolveContentColor, null, composer, 384);
        }
        return Unit.INSTANCE;
    }
}
