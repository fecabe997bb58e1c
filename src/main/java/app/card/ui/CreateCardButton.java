/*
 * Draws a full-width action button whose label depends on the held IssueRequestVirtualCardUiState.
 * Its click is handed to an IssueVirtualCardTask built from the NavController, the view model and
 * that state.
 */
package app.card.ui;

import zalvoZa.IssueVirtualCardTask;
import android.text.TextUtils;
import dimens.DimensionResources;
import colors.ColorResources;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui2.RetryButtonKt;
import card.ui.state.IssueRequestVirtualCardUiState;
import card.ui.state.IssueRequestVirtualCardViewModel;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import app.ui.components.ComposeValues;

public final class CreateCardButton implements Function2 {
    public final androidx.navigation.NavController $navController;
    public final State $uiState$delegate;
    public final IssueRequestVirtualCardViewModel $viewModel;

    public CreateCardButton(State mutableState, androidx.navigation.NavController navController, IssueRequestVirtualCardViewModel virtualCardViewModel) {
        this.$uiState$delegate = mutableState;
        this.$navController = navController;
        this.$viewModel = virtualCardViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Masking with 11 keeps the force bit and the change bits, and 2 means nothing changed, so
        // the button is skipped when the composer allows it.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            State uiState = this.$uiState$delegate;
            String str;
            // In the edit case, a missing policy id shows save and a present one shows done.
            // Outside the edit case, a card request shows request-virtual-card and anything else
            // shows issue-virtual-card.
            if (((IssueRequestVirtualCardUiState) uiState.getValue()).isEditCase) {
                composer.startReplaceGroup(562883327);
                // TextUtils.isEmpty treats both null and "" as empty, so a missing policy id also
                // picks save.
                str = TextUtils.isEmpty(((IssueRequestVirtualCardUiState) uiState.getValue()).cardPolicyId) ? b2.q2_2.c(composer, 562884684, com.zoho.expense.R.string.save, composer) : b2.q2_2.c(composer, 562885807, com.zoho.expense.R.string.ze_done, composer);
            } else {
                composer.startReplaceGroup(269632561);
                str = ((IssueRequestVirtualCardUiState) uiState.getValue()).isCardRequest ? b2.q2_2.c(composer, 562888991, com.zoho.expense.R.string.ze_request_virtual_card, composer) : b2.q2_2.c(composer, 562890717, com.zoho.expense.R.string.ze_issue_virtual_card, composer);
            }
            // A replace group is opened in either branch and closed once here, so the two branches
            // keep separate slots.
            composer.endReplaceGroup();
            Modifier modifier = ComposeValues.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_16dp, composer));
            long textColor = ColorResources.colorResource(com.zoho.expense.R.color.white, composer);
            // The task receives the State object itself, not a value read from it.
            IssueVirtualCardTask issueVirtualCardTask = new IssueVirtualCardTask(this.$navController, this.$viewModel, uiState, 1);
            RetryButtonKt.ActionButton(modifier, str, 0L, textColor, null, false, false, 0.0f, issueVirtualCardTask, composer, 0, 244);
        }
        return Unit.INSTANCE;
    }
}
