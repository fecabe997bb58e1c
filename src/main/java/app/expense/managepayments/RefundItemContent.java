package app.expense.managepayments;

import com.zoho.expense.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adds a bottom spacer of the 350dp dimension so the last list items can scroll clear of
 * overlaying content.
 */
public final class RefundItemContent implements Function3 {
    public static final RefundItemContent INSTANCE = new RefundItemContent();

    @Override
    public final Object invoke(Object receiver, Object composerObject, Object changedObject) {
        i2.b_2 item = (i2.b_2) receiver;
        y2.j_2 composer = (y2.j_2) composerObject;
        int changedFlags = ((Number) changedObject).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // When no input changed and the composer may skip, the earlier output is reused.
        if ((changedFlags & 81) == 16 && composer.r()) {
            composer.v();
            return Unit.INSTANCE;
        }
        a0.v0_2.a(androidx.compose.foundation.layout.e_2.j(androidx.compose.ui.g_2.a_2.r, 0.0f, 0.0f, 0.0f, a4.s_2.f(R.dimen.zf_size_350dp, composer), 7), composer);
        return Unit.INSTANCE;
    }
}
