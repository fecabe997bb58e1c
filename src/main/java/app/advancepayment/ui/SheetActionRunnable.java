/*
 * Runs one of two actions picked by kind. Kind 0 asks the Function1 in target to show a sheet,
 * naming it refund_sheet when refund is true and advance_sheet otherwise. Any other kind logs a
 * resend_otp event and launches a SendOtpJob in the view model scope of the
 * CardEnrollmentViewModel held in target.
 */
package app.advancepayment.ui;

import app.expense.managepayments.AdvanceSheetEvent;

import kotlin.jvm.internal.Intrinsics;

import app.ui3.ZennonixTracker;

import app.dispatch.CoroutineLauncher;

import card.CardEnrollmentViewModel;
import card.ui.state.IssueRequestVirtualCardViewModel;
import card.ui.state.SendOtpJob;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SheetActionRunnable implements Function0 {
    public final int kind;
    public final Object target;
    public final boolean refund;
    /**
     * Parameters come in the order target, kind, refund, unlike the field order.
     */
    public SheetActionRunnable(final Object target, final int kind, final boolean refund) {
        this.kind = kind;
        this.target = target;
        this.refund = refund;
    }
    
    @Override
	public final Object invoke() {
        switch (this.kind) {
            default: {
                final CardEnrollmentViewModel issueRequestVirtualCardViewModel = (CardEnrollmentViewModel)this.target;
                ZennonixTracker.trackEvent("resend_otp", "CARD");
                final boolean refund = this.refund;
                // refund doubles as the channel switch here: true sends over email and false over
                // mobile, and the same flag is also passed on to SendOtpJob.
                final String channel = refund ? "email" : "mobile";
                CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(issueRequestVirtualCardViewModel), null, null, new SendOtpJob(issueRequestVirtualCardViewModel, channel, refund, true, null), 3);
                return Unit.INSTANCE;
            }
            case 0: {
                final Function1 function1 = (Function1)this.target;
                Intrinsics.checkNotNullParameter((Object)function1, "$onAction");
                function1.invoke((Object)new AdvanceSheetEvent.ShowSheet(this.refund ? "refund_sheet" : "advance_sheet", false));
                return Unit.INSTANCE;
            }
        }
    }
}
