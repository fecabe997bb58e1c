/*
 * Callable with no arguments that, once the captured context passes a null check, passes it and
 * the captured flag to startRecordAdvancePayment.
 */
package zalvoZa;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ShowInternetToastActionAlt implements Function0 {
    public final Context context;
    public final boolean flag;

    public ShowInternetToastActionAlt(Context context, boolean flag) {
        this.context = context;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        // Has the same body as ShowInternetToastAction, so either can be used where a Function0 is
        // expected.
        AdvancePaymentListScreenKt.startRecordAdvancePayment(context, this.flag);
        return Unit.INSTANCE;
    }
}
