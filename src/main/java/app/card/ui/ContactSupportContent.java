/*
 * Draws a centred row in the rounded box holding the contact-support icon and its label, step for
 * step like ActivateCardContent's icon layout. The calls go through short names, but the sequence
 * and the constants match that class. These include the group keys 693286680 and -1323940314, the
 * value 2058660585, and the 10dp, 22dp and 15sp dimensions; only the drawable and strings differ.
 * There is no state, so the single INSTANCE is shared.
 */
package app.card.ui;

import androidx.compose.ui.node.e_2$a;

import app.ui2.FormFieldsKt;

import f4.e_2$a_2$a;

import h2.b_2$c;

import app.ui.components.ComposeValues;

public final class ContactSupportContent implements st.q_2 {

    public static final ContactSupportContent INSTANCE = new ContactSupportContent();

    /**
     * Receives the box scope, composer and int flags as Objects; the box scope is only checked,
     * never read afterwards.
     */
    @Override
    public final Object l(Object obj, Object obj2, Object obj3) {
        h2.i_2 boxScope = (h2.i_2) obj;
        y2.j_2 composer = (y2.j_2) obj2;
        int intValue = ((Number) obj3).intValue();
        tt.l_2.g(boxScope, "$this$BoxWithRoundedCorners");
        // Same gate as ActivateCardContent: flags 16 give 16 & 81 = 16, so when composer.r() also
        // holds, only composer.v() runs; flags 17 give 17 and the body runs.
        if ((intValue & 81) != 16 || !composer.r()) {
            androidx.compose.ui.g_2.a_2 modifierCompanion = androidx.compose.ui.g_2.a_2.r;
            // Row modifier built from the 10dp dimension, in the same place ActivateCardContent
            // builds its fill-and-pad modifier.
            androidx.compose.ui.g_2 rowModifier = androidx.compose.foundation.layout.e_2.f(androidx.compose.foundation.layout.f_2.c, a4.s_2.f(com.zoho.expense.R.dimen.zf_size_10dp, composer));
            k3.d_2.b_2 verticalAlignment = k3.b_2.a_2.k;
            b_2$c horizontalArrangement = h2.b_2.e;
            // Same key that ActivateCardContent passes to startReplaceableGroup, and followed by
            // the same second key.
            composer.e(693286680);
            d4.f0_2 measurePolicy = h2.a2_2.a(horizontalArrangement, verticalAlignment, composer);
            composer.e(-1323940314);
            int compositeKeyHash = composer.C();
            y2.r1_2 localMap = composer.x();
            f4.e_2.c_4.getClass();
            e_2$a nodeFactory = f4.e_2.a_2.b_4;
            g3.a_2 modifierContent = d4.w_2.a(rowModifier);
            // A null from composer.s() ends here: throw null raises a NullPointerException if
            // d6.j3_2.e() returns.
            if (composer.s() == null) {
                d6.j3_2.e();
                throw null;
            }
            composer.q();
            // composer.l() picks between K with nodeFactory and z, in the same place
            // ActivateCardContent picks between createNode and useNode.
            if (composer.l()) {
                composer.K(nodeFactory);
            } else {
                composer.z();
            }
            iu.v_2.e(measurePolicy, f4.e_2.a_2.f_3, composer);
            iu.v_2.e(localMap, f4.e_2.a_2.e_4, composer);
            e_2$a_2$a setCompositeKeyHash = f4.e_2.a_2.i;
            // Update runs when composer.l() holds or composer.f() differs from the boxed hash,
            // matching the rule in ActivateCardContent.
            if (composer.l() || !tt.l_2.b(composer.f(), Integer.valueOf(compositeKeyHash))) {
                j.a_2.c(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, modifierContent, new y2.p2_2<>(composer), composer, 2058660585);

            // The 10dp value is the third of four padding values, then the 22dp size applies; the
            // last argument is 8 here where ActivateCardContent passes 0.
            ComposeValues.icon(k4.d_2.a(com.zoho.expense.R.drawable.ic_contact_support, composer), androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_contact_support_icon, composer), androidx.compose.foundation.layout.f_2.m(androidx.compose.foundation.layout.e_2.j(modifierCompanion, 0.0f, 0.0f, a4.s_2.f(com.zoho.expense.R.dimen.zf_size_10dp, composer), 0.0f, 11), a4.s_2.f(com.zoho.expense.R.dimen.zf_size_22dp, composer)), 0L, 8, composer, 8);
            String label = androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_support_contact, composer);
            long fontSize = ev.b_2.l(a4.s_2.f(com.zoho.expense.R.dimen.zf_size_15sp, composer), 4294967296L);
            y2.j_2 composer2 = composer;
            // Label text takes only the packed 15sp size and composer2; every other richText
            // argument is left as a default value.
            FormFieldsKt.richText(label, null, null, 0L, fontSize, 0L, 0L, 0, null, 0, false, null, composer2, 0, 0, 4078);
            u2.x3_2.a(composer2);
        } else {
            composer.v();
        }
        return dt.u_2.a;
    }
}
