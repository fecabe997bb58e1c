/*
 * Provides the content block for a rounded box. It draws the user-enrollment disclaimer string
 * resource with richText, using a modifier built from the zf_size_10dp dimension.
 */
package app.card.ui;

import a4.s_2;
import androidx.compose.foundation.layout.e_2;
import androidx.compose.foundation.layout.f_2;
import androidx.compose.foundation.lazy.layout.n0_2;
import app.ui2.FormFieldsKt;
import com.zoho.expense.R;
import h2.i_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import y2.j_2;

public final class DisclaimerBoxContent implements Function3 {
    /**
     * The class holds no state, so one instance is shared; DialogComposables wraps it as
     * DISCLAIMER_BOX.
     */
    public static final DisclaimerBoxContent INSTANCE = new DisclaimerBoxContent();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        i_2 boxScope = (i_2) obj;
        j_2 composer = (j_2) obj2;
        int intValue = ((Number) obj3).intValue();
        // The box scope is only checked for null; the disclaimer does not read it.
        Intrinsics.checkNotNullParameter(boxScope, "$this$BoxWithRoundedCorners");
        // Render unless the composer can skip this group
        if ((intValue & 81) != 16 || !composer.r()) {
            // The fifth argument, which the button labels fill with a 16sp size, stays 0L here.
            FormFieldsKt.richText(n0_2.f(R.string.ze_user_enrollment_disclaimer, composer), e_2.f(f_2.s(f_2.c, k3.b_2.a_2.e, 2), s_2.f(R.dimen.zf_size_10dp, composer)), null, 0L, 0L, 0L, 0L, 0, null, 0, false, null, composer, 0, 0, 4092);
        } else {
            composer.v();
        }
        return Unit.INSTANCE;
    }
}
