/*
 * Content lambda for a screen scaffold: it receives the inner padding and applies it to a
 * Modifier. It then hands the current base UI state, two view-model callbacks and the sheet
 * content to StatusComposables.BaseComposeScreen. The sheet content is a ManagePaymentSheetContent
 * wrapped in a composable lambda that captures the same view model, report, state and flags.
 */
package app.expense.managepayments;

import androidx.compose.ui.Modifier;

import app.status.BaseUiState;
import app.status.StatusComposables;

import kotlin.Unit;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import model.ExpenseReport.ExpenseReportDetails;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class ManagePaymentScreenBody implements Function3 {
    public final MutableState $state;
    public final ManagePaymentsViewModel $viewModel;
    public final ExpenseReportDetails $expenseReport;
    public final boolean $canEdit;
    public final boolean $showRefunds;

    public ManagePaymentScreenBody(ManagePaymentsViewModel managePaymentsViewModel, ExpenseReportDetails expenseReportDetails, MutableState state, boolean canEdit, boolean showRefunds) {
        this.$state = state;
        this.$viewModel = managePaymentsViewModel;
        this.$expenseReport = expenseReportDetails;
        this.$canEdit = canEdit;
        this.$showRefunds = showRefunds;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PaddingValues innerPadding = (PaddingValues) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(innerPadding, "innerPadding");
        // The skip rule here tests innerPadding: changed 16 with unchanged padding gives 18 under
        // the 0x5b mask and skips while the composer is skipping, while changed 0 always
        // recomposes.
        if ((((changed & 0xe) == 0 ? changed | (composer.changed(innerPadding) ? 4 : 2) : changed) & 0x5b) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifier = PaddingKt.padding(Modifier.Companion, innerPadding);
            MutableState state = this.$state;
            // Reading the MutableState during composition ties this content to it, so each new
            // ManagePaymentsUiState recomposes the screen with its baseUiState.
            BaseUiState screenState = ((ManagePaymentsUiState) state.getValue()).baseUiState;
            ManagePaymentsViewModel viewModel = this.$viewModel;
            // Both callbacks use variant 0, so one sends ErrorEvent(0) and the other sends
            // ShowToast(0) to the view model.
            DispatchActionCallback dispatchActionCallback = new DispatchActionCallback(viewModel, 0);
            ClearSheetCallback clearSheetCallback = new ClearSheetCallback(0, viewModel);
            ExpenseReportDetails expenseReport = this.$expenseReport;
            boolean showRefunds = this.$showRefunds;
            boolean canEdit = this.$canEdit;
            // The composable lambda has a fixed key, so the composer can match the sheet content
            // across recompositions, and it is built from the same state object the screen reads.
            StatusComposables.BaseComposeScreen(screenState, dispatchActionCallback, clearSheetCallback, 0L, modifier,
                    ComposableLambdaKt.composableLambda(composer, 1248416669, true, new ManagePaymentSheetContent(viewModel, expenseReport, state, canEdit, showRefunds)),
                    composer, 196616, 8);
        }
        return Unit.INSTANCE;
    }
}
