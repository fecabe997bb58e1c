package zalvoZa;

import android.content.Context;

import app.ui3.ZennonixTracker;

import dt.u_2;

/**
 * Handles the create button: logs the tap, then opens the record screen with the source list.
 */
public final class CreateAdvanceAction implements st.a_2 {
    public final Context context;
    public final boolean fromApprovals;

    public CreateAdvanceAction(Context context, boolean z) {
        this.context = context;
        this.fromApprovals = z;
    }

    @Override
    public final Object a() {
        Context context = this.context;
        tt.l_2.g(context, "$context");
        ZennonixTracker.trackEvent("fab_creation", "ADVANCE_PAYMENT");
        // The online check happens inside, so the tap is logged even when offline.
        AdvancePaymentListScreenKt.startRecordAdvancePayment(context, this.fromApprovals);
        return u_2.a;
    }
}
