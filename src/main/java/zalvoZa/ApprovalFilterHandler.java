/*
 * Sends a filter selection from the advance payment filter section to the view model as exactly
 * one UI event.
 */
package zalvoZa;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;

import advancepayment4.AdvancePaymentViewModel;
import advancepayment4.ApprovalsUiEvent;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ApprovalFilterHandler implements Function2 {
    public final AdvancePaymentViewModel viewModel;

    public ApprovalFilterHandler(AdvancePaymentViewModel advancePaymentViewModel) {
        this.viewModel = advancePaymentViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        AdvancePaymentViewModel advancePaymentViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(advancePaymentViewModel, "$viewModel");
        Intrinsics.checkNotNullParameter(str, "approvalView");
        Intrinsics.checkNotNullParameter(str2, "selectedFilter");
        // A non-empty approval view wins: only the approval type event is sent and selectedFilter
        // is ignored; with an empty view the payment filter event carries selectedFilter instead.
        if (!TextUtils.isEmpty(str)) {
            advancePaymentViewModel.onEvent(new ApprovalsUiEvent.UpdateApprovalType(str));
        } else {
            advancePaymentViewModel.onEvent(new ApprovalsUiEvent.UpdateAdvancePaymentFilter(str2));
        }
        return Unit.INSTANCE;
    }
}
