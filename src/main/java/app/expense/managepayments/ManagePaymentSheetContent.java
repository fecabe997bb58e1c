/*
 * Composable content for the sheet: it reads the current ManagePaymentsUiState and passes it to
 * RefundSheets.RefundSheetContent, along with the report, the two flags and an onAction reference
 * bound to the view model.
 */
package app.expense.managepayments;

import kotlin.Unit;

import model.ExpenseReport.ExpenseReportDetails;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class ManagePaymentSheetContent implements Function2 {
    public final ExpenseReportDetails $expenseReport;
    public final boolean $canEdit;
    public final boolean $showRefunds;
    public final ManagePaymentsViewModel $viewModel;
    public final MutableState $state;

    public ManagePaymentSheetContent(ManagePaymentsViewModel managePaymentsViewModel, ExpenseReportDetails expenseReportDetails, MutableState state, boolean canEdit, boolean showRefunds) {
        this.$expenseReport = expenseReportDetails;
        this.$canEdit = canEdit;
        this.$showRefunds = showRefunds;
        this.$viewModel = managePaymentsViewModel;
        this.$state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips only when the change flags masked by 0xb equal 2 and the composer is skipping; for
        // example, flags 2 skip and flags 3 recompose.
        if ((((Number) obj2).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ManagePaymentsUiState state = (ManagePaymentsUiState) this.$state.getValue();
            // A new function reference is built each time this content recomposes, and every event
            // it receives reaches ManagePaymentsViewModel.onAction.
            ActionFunctionReference onAction = new ActionFunctionReference(1, this.$viewModel, ManagePaymentsViewModel.class, "onAction",
                    "onAction(Lcom/zoho/expense/expenseV2/presentation/ManagePaymentsAction;)V", 0);
            RefundSheets.RefundSheetContent(state, this.$expenseReport, this.$canEdit, this.$showRefunds, onAction, composer, 72);
        }
        return Unit.INSTANCE;
    }
}
