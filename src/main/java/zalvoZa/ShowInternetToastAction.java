/*
 * No-argument action that checks the captured context is non-null, then calls
 * startRecordAdvancePayment with that context and the captured flag and returns Unit.
 */
package zalvoZa;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ShowInternetToastAction implements Function0 {
    public final Context context;
    public final boolean flag;

    public ShowInternetToastAction(Context context, boolean flag) {
        this.context = context;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        // The flag is passed straight through; this action makes no connectivity check of its own.
        AdvancePaymentListScreenKt.startRecordAdvancePayment(context, this.flag);
        return Unit.INSTANCE;
    }
}
