package listeners;

import activities.expense.baseexpense.BaseRecordExpenseBinding;

import card.ui.state.IssueRequestVirtualCardAction;
import card.ui.state.IssueRequestVirtualCardViewModel;

import kotlin.Unit;

import app.binding.AmountFieldBinding;
import app.binding.FormBinding;
import app.binding.FormBinding2;
import app.binding.FormLayoutBinding2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 resolves the amount binding; any other kind sends the not-enrolled bottom sheet event to
 * a IssueRequestVirtualCardViewModel.
 */
public final class BindingEntryLookup implements Function0 {
    public final int kind;
    public final Object INSTANCE;

    public BindingEntryLookup(int i, Object obj) {
        this.kind = i;
        this.INSTANCE = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                BaseRecordExpenseBinding binding = (BaseRecordExpenseBinding) INSTANCE;
                int i = BaseRecordExpenseBinding.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(binding, "this$0");
                // The amount section comes from the first form layout that has one
                FormBinding2 formBinding2 = binding.adapterHolder;
                // Order is adapterHolder header, then viewState summary, then presenterState
                // summary; the first non-null wins and null is returned if all are absent.
                AmountFieldBinding amountFieldBinding = formBinding2 == null ? null : formBinding2.headerBinding;
                if (amountFieldBinding != null) {
                    return amountFieldBinding;
                }
                FormLayoutBinding2 formLayoutBinding2 = binding.viewState;
                amountFieldBinding = formLayoutBinding2 == null ? null : formLayoutBinding2.summarySection;
                if (amountFieldBinding == null) {
                    FormBinding formBinding = binding.presenterState;
                    if (formBinding != null) {
                        amountFieldBinding = formBinding.summaryBinding;
                    }
                }
                return amountFieldBinding;
            default:
                ((IssueRequestVirtualCardViewModel) INSTANCE).handleEvent(new IssueRequestVirtualCardAction.UserNotEnrolledBottomSheetState(0));
                return Unit.INSTANCE;
        }
    }
}
