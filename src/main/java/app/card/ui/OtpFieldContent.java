/*
 * Restart lambda for OtpInputFields: it reruns that composable with the held otp, the change
 * callback and the original flags.
 */
package app.card.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class OtpFieldContent implements Function2 {
    public final String otp;
    public final Function1 onOtpChange;
    public final int $changed;

    public OtpFieldContent(String otp, Function1 onOtpChange, int $changed) {
        this.otp = otp;
        this.onOtpChange = onOtpChange;
        this.$changed = $changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        y2.j_2 composer = (y2.j_2) obj;
        ((Integer) obj2).intValue();
        String otp = this.otp;
        // otp and onOtpChange are null-checked, so a null one throws before the rerun.
        Intrinsics.checkNotNullParameter(otp, "$otp");
        Function1 onOtpChange = this.onOtpChange;
        Intrinsics.checkNotNullParameter(onOtpChange, "$onOtpChange");
        // Bit 0 is set on the stored flags before they pass through
        // com.google.android.material.internal.e_2.c.
        UserEnrollmentScreenKt.OtpInputFields(otp, onOtpChange, composer, com.google.android.material.internal.e_2.c(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
