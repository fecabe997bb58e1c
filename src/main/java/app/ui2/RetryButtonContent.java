package app.ui2;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.e_2$a;

import com.zoho.expense.R;

import d6.j3_2;

import kotlin.Unit;

import f4.e_2$a_2$a;

import h2.a2_2;
import h2.b2_2;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import u2.v8;
import u2.x3_2;

import androidx.compose.runtime.Composer;
import y2.p2_2;

/**
 * Row content for a retry button: the retry icon followed by the text, both tinted with color.
 */
public final class RetryButtonContent implements Function3 {
    public final Modifier modifier;
    public final long color;
    public final String text;

    public RetryButtonContent(Modifier modifier, long color, String text) {
        this.modifier = modifier;
        this.color = color;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        b2_2 Button = (b2_2) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(Button, "$this$Button");
        // Mask 81 covers the row-scope and changed slots. A value of 16 with skipping allowed
        // means the content is unchanged.
        if ((intValue & 81) == 16 && composer.r()) {
            composer.v();
        } else {
            // The padding of 5dp and 3dp is applied on top of the caller's modifier, not in place
            // of it.
            Modifier rowModifier = androidx.compose.foundation.layout.e_2.g(this.modifier, a4.s_2.f(R.dimen.zf_size_5dp, composer), a4.s_2.f(R.dimen.zf_size_3dp, composer));
            k3.d_2.b_2 verticalAlignment = k3.b_2.a_2.k;
            composer.e(693286680);
            d4.f0_2 measurePolicy = a2_2.a(h2.b_2.a, verticalAlignment, composer);
            composer.e(-1323940314);
            int compositeKeyHash = composer.C();
            y2.r1_2 localMap = composer.x();
            f4.e_2.c_4.getClass();
            e_2$a constructor = f4.e_2.a_2.b_4;
            g3.a_2 materializer = d4.w_2.a(rowModifier);
            // Without an applier the row node cannot be created, so this always throws.
            if (composer.s() == null) {
                j3_2.e();
                throw null;
            }
            composer.q();
            if (composer.l()) {
                composer.K(constructor);
            } else {
                composer.z();
            }
            iu.v_2.e(measurePolicy, f4.e_2.a_2.f_3, composer);
            iu.v_2.e(localMap, f4.e_2.a_2.e_4, composer);
            e_2$a_2$a setCompositeKeyHash = f4.e_2.a_2.i;
            // Stores the composite key hash only for new nodes or when it differs.
            if (composer.l() || !Intrinsics.areEqual(composer.f(), Integer.valueOf(compositeKeyHash))) {
                j.a_2.c(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, materializer, new p2_2<>(composer), composer, 2058660585);
            // End padding of 8dp separates the icon from the text.
            v8.a(k4.d_2.a(R.drawable.ic_retry, composer), null, androidx.compose.foundation.layout.e_2.j(Modifier.Companion.r, 0.0f, 0.0f, a4.s_2.f(R.dimen.zf_size_8dp, composer), 0.0f, 11), this.color, composer, 56, 0);
            FormFieldsKt.richText(this.text, null, null, this.color, ev.b_2.l(a4.s_2.f(R.dimen.zf_size_15sp, composer), 4294967296L), 0L, 0L, 0, null, 0, false, null, composer, 0, 0, 4070);
            // Closes the row groups opened above, and must match them one for one.
            x3_2.a(composer);
        }
        return Unit.a;
    }
}
