/*
 * Zero-argument callback that, for variant 0, sends AdvanceSheetEvent.ErrorEvent(0) to the
 * captured view model, which must then be a ManagePaymentsViewModel. Every other variant returns
 * Unit without acting.
 */
package app.expense.managepayments;

import androidx.lifecycle.ViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DispatchActionCallback implements Function0 {
    public final int variant;
    public final ViewModel $viewModel;

    /**
     * Unlike ClearSheetCallback, this constructor takes the view model before the variant.
     */
    public DispatchActionCallback(ViewModel viewModel, int variant) {
        this.variant = variant;
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    AdvanceSheetEvent.ErrorEvent event = new AdvanceSheetEvent.ErrorEvent(0);
                    ((ManagePaymentsViewModel) this.$viewModel).onAction(event);
                    return Unit.INSTANCE;
                }
            default:
                return Unit.INSTANCE;
        }
    }
}
