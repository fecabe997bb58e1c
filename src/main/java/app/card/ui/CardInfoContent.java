/*
 * Draws an info icon followed by a text label inside a rounded-corner box. The text comes from a
 * shared Ref.ObjectRef, so it is whatever element holds when composition runs. The layout node is
 * set up step by step. First a measure policy is built, then the node is created or reused through
 * nodeFactory. Next the policy and the local map are applied, the composite key hash is updated if
 * needed, and finally the icon and label are emitted as children.
 */
package app.card.ui;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import app.compose.ComposerAliases;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;


import com.zoho.expense.R;


import app.ui2.FormFieldsKt;

import androidx.compose.ui.res.PainterResources_androidKt;
import app.ui.components.ComposeValues;
import kotlin.jvm.internal.Ref;

public final class CardInfoContent implements Function3 {
	/**
	 * The ref is a plain holder with no observation, so assigning element does not by itself cause
	 * recomposition; the new text shows up only on the next pass through invoke.
	 */
	public final Ref.ObjectRef message;

    public CardInfoContent(Ref.ObjectRef message) {
        this.message = message;
    }

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxScope scope = (BoxScope) obj;
        ComposerAliases composer = new ComposerAliases((Composer) obj2);
        int intValue = ((Number) obj3).intValue();
        tt.l_2.g(scope, "$this$BoxWithRoundedCorners");
        // Content is emitted unless the masked flags equal 16 and composer.r() is true; in that
        // case only composer.v() runs.
        if ((intValue & 81) != 16 || !composer.r()) {
            Modifier.Companion companion = Modifier.Companion;
            Modifier modifier = androidx.compose.foundation.layout.e_2.f(companion, a4.s_2.f(R.dimen.zf_size_16dp, composer));
            composer.e(693286680);
            MeasurePolicy measurePolicy = h2.a2_2.a(h2.b_2.a, k3.b_2.a_2.j, composer);
            composer.e(-1323940314);
            int compositeKeyHash = composer.C();
            CompositionLocalMap localMap = composer.x();
            f4.e_2.c_4.getClass();
            Function0 nodeFactory = f4.e_2.a_2.b_4;
            ComposableLambda content = d4.w_2.a(modifier);
            if (composer.s() == null) {
                d6.j3_2.e();
                // If d6.j3_2.e() returns normally, throw null raises a NullPointerException, so
                // execution never passes this check when composer.s() is null.
                throw null;
            }
            composer.q();
            if (composer.l()) {
                composer.K(nodeFactory);
            } else {
                composer.z();
            }
            iu.v_2.e(measurePolicy, f4.e_2.a_2.f_3, composer);
            iu.v_2.e(localMap, f4.e_2.a_2.e_4, composer);
            Function2 setCompositeKeyHash = f4.e_2.a_2.i;
            // The hash is written only when composer.l() is true or the stored value differs from
            // compositeKeyHash, so an unchanged hash skips the write.
            if (composer.l() || !tt.l_2.b(composer.f(), Integer.valueOf(compositeKeyHash))) {
                j.a_2.c(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, content, new y2.p2_2<>(composer), composer, 2058660585);
            ComposeValues.icon(PainterResources_androidKt.painterResource(R.drawable.ic_info, composer, 0), androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_info_icon, composer), androidx.compose.foundation.layout.e_2.j(androidx.compose.foundation.layout.f_2.m(companion, a4.s_2.f(R.dimen.zf_size_20dp, composer)), 0.0f, a4.s_2.f(R.dimen.zf_size_2dp, composer), 0.0f, 0.0f, 13), 0L, 8, composer, 8);
            // The cast throws ClassCastException if the ref holds anything other than a String.
            String str = (String) this.message.element;
            FormFieldsKt.labelText(str, androidx.compose.foundation.layout.e_2.h(companion, a4.s_2.f(R.dimen.zf_size_5dp, composer), 0.0f, 2), null, 0L, 0L, 0L, 0L, 0, null, 1, false, null, composer, 0, 0, 3580);
            u2.x3_2.a(composer);
        } else {
            composer.v();
        }
        return Unit.INSTANCE;
    }
}
