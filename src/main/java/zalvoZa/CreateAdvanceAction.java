/*
 * Click action for the floating create button: it logs a creation event, then starts recording an
 * advance through the shared launcher.
 */
package zalvoZa;

import android.content.Context;

import app.ui3.ZennonixTracker;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CreateAdvanceAction implements kotlin.jvm.functions.Function0 {
    public final Context context;
    public final boolean fromApprovals;

    public CreateAdvanceAction(Context context, boolean z) {
        this.context = context;
        this.fromApprovals = z;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        // Tracking runs before the connectivity check, so taps made while offline are counted too.
        ZennonixTracker.trackEvent("fab_creation", "ADVANCE_PAYMENT");
        AdvancePaymentListScreenKt.startRecordAdvancePayment(context, this.fromApprovals);
        return Unit.INSTANCE;
    }
}
