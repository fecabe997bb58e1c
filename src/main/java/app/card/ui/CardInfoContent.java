package app.card.ui;

import androidx.compose.ui.node.e_2$a;

import com.zoho.expense.R;

import f4.e_2$a_2$a;

import app.ui2.FormFieldsKt;

import u2.v8;

public final class CardInfoContent implements st.q_2 {
	/**
	 * Holder object; its value r is read at composition time, so later changes show only after a
	 * recomposition.
	 */
	public final tt.z_2<String> message;

    public CardInfoContent(tt.z_2<String> message) {
        this.message = message;
    }

	@Override
	public final Object l(Object obj, Object obj2, Object obj3) {
        h2.i_2 scope = (h2.i_2) obj;
        y2.j_2 composer = (y2.j_2) obj2;
        int intValue = ((Number) obj3).intValue();
        tt.l_2.g(scope, "$this$BoxWithRoundedCorners");
        // Skips when the scope and composer bits are unchanged and the composer can skip.
        if ((intValue & 81) != 16 || !composer.r()) {
            androidx.compose.ui.g_2.a_2 companion = androidx.compose.ui.g_2.a_2.r;
            // 16dp padding around the row of info icon and message.
            androidx.compose.ui.g_2 modifier = androidx.compose.foundation.layout.e_2.f(companion, a4.s_2.f(R.dimen.zf_size_16dp, composer));
            composer.e(693286680);
            d4.f0_2 measurePolicy = h2.a2_2.a(h2.b_2.a, k3.b_2.a_2.j, composer);
            composer.e(-1323940314);
            int compositeKeyHash = composer.C();
            y2.r1_2 localMap = composer.x();
            f4.e_2.c_4.getClass();
            e_2$a nodeFactory = f4.e_2.a_2.b_4;
            g3.a_2 content = d4.w_2.a(modifier);
            // A layout node can only be emitted inside an applier; without one this throws.
            if (composer.s() == null) {
                d6.j3_2.e();
                throw null;
            }
            composer.q();
            // Creates the node while inserting; otherwise the existing node is reused.
            if (composer.l()) {
                composer.K(nodeFactory);
            } else {
                composer.z();
            }
            iu.v_2.e(measurePolicy, f4.e_2.a_2.f_3, composer);
            iu.v_2.e(localMap, f4.e_2.a_2.e_4, composer);
            e_2$a_2$a setCompositeKeyHash = f4.e_2.a_2.i;
            // The key hash is rewritten only when it is new or has changed.
            if (composer.l() || !tt.l_2.b(composer.f(), Integer.valueOf(compositeKeyHash))) {
                j.a_2.c(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, content, new y2.p2_2<>(composer), composer, 2058660585);
            // 20dp icon with 2dp top padding to line it up with the first text line.
            v8.a(k4.d_2.a(R.drawable.ic_info, composer), androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_info_icon, composer), androidx.compose.foundation.layout.e_2.j(androidx.compose.foundation.layout.f_2.m(companion, a4.s_2.f(R.dimen.zf_size_20dp, composer)), 0.0f, a4.s_2.f(R.dimen.zf_size_2dp, composer), 0.0f, 0.0f, 13), 0L, composer, 8, 8);
            String str = this.message.r;
            // 5dp horizontal gap between the icon and the message.
            FormFieldsKt.labelText(str, androidx.compose.foundation.layout.e_2.h(companion, a4.s_2.f(R.dimen.zf_size_5dp, composer), 0.0f, 2), null, 0L, 0L, 0L, 0L, 0, null, 1, false, null, composer, 0, 0, 3580);
            // Closes the row groups; it must balance the e() calls above.
            u2.x3_2.a(composer);
        } else {
            composer.v();
        }
        return dt.u_2.a;
    }
}
