package app.card.ui;

import androidx.compose.ui.node.e_2$a;

import app.ui2.FormFieldsKt;

import com.zoho.expense.R;

import f4.e_2$a_2$a;

import h2.b_2$c;

import u2.v8;

/**
 * Content of the "activate card" box: a row holding a tick icon and a label (the singleton), or
 * a status message beside an activate button (made with the message).
 */
public final class ActivateCardContent implements st.q_2 {

    public static final ActivateCardContent INSTANCE = new ActivateCardContent();

    private ActivateCardContent() {
        this.message = null;
    }


    @Override
    public final Object l(Object obj, Object obj2, Object obj3) {
        if (this.message != null) {
            return messageRow(obj, obj2, obj3);
        }
        h2.i_2 boxScope = (h2.i_2) obj;
        y2.j_2 composer = (y2.j_2) obj2;
        int intValue = ((Number) obj3).intValue();
        tt.l_2.g(boxScope, "$this$BoxWithRoundedCorners");
        // Skips the body when no input changed and the composer permits skipping.
        if ((intValue & 81) != 16 || !composer.r()) {
            androidx.compose.ui.g_2.a_2 modifierCompanion = androidx.compose.ui.g_2.a_2.r;
            androidx.compose.ui.g_2 rowModifier = androidx.compose.foundation.layout.e_2.f(androidx.compose.foundation.layout.f_2.c, a4.s_2.f(com.zoho.expense.R.dimen.zf_size_10dp, composer));
            k3.d_2.b_2 verticalAlignment = k3.b_2.a_2.k;
            b_2$c horizontalArrangement = h2.b_2.e;
            // The start group calls here must stay in step with the end calls made after the row
            // body; a mismatch corrupts the composition.
            composer.e(693286680);
            d4.f0_2 measurePolicy = h2.a2_2.a(horizontalArrangement, verticalAlignment, composer);
            composer.e(-1323940314);
            int compositeKeyHash = composer.C();
            y2.r1_2 localMap = composer.x();
            f4.e_2.c_4.getClass();
            e_2$a nodeFactory = f4.e_2.a_2.b_4;
            g3.a_2 modifierContent = d4.w_2.a(rowModifier);
            // A row node can only be emitted inside a composer that has an applier; otherwise this
            // throws.
            if (composer.s() == null) {
                d6.j3_2.e();
                throw null;
            }
            composer.q();
            // The node is created on first insertion and reused on recomposition.
            if (composer.l()) {
                composer.K(nodeFactory);
            } else {
                composer.z();
            }
            iu.v_2.e(measurePolicy, f4.e_2.a_2.f_3, composer);
            iu.v_2.e(localMap, f4.e_2.a_2.e_4, composer);
            e_2$a_2$a setCompositeKeyHash = f4.e_2.a_2.i;
            // The key hash is written only on insertion or when it differs from the stored one,
            // which avoids redundant updates.
            if (composer.l() || !tt.l_2.b(composer.f(), Integer.valueOf(compositeKeyHash))) {
                j.a_2.c(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, modifierContent, new y2.p2_2<>(composer), composer, 2058660585);

            // The icon is 22dp square with 10dp of end padding separating it from the label.
            v8.a(k4.d_2.a(com.zoho.expense.R.drawable.ic_zf_rounded_tick, composer), androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_icon, composer), androidx.compose.foundation.layout.f_2.m(androidx.compose.foundation.layout.e_2.j(modifierCompanion, 0.0f, 0.0f, a4.s_2.f(com.zoho.expense.R.dimen.zf_size_10dp, composer), 0.0f, 11), a4.s_2.f(com.zoho.expense.R.dimen.zf_size_22dp, composer)), 0L, composer, 8, 8);
            String label = androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_activate_card, composer);
            long fontSize = ev.b_2.l(a4.s_2.f(com.zoho.expense.R.dimen.zf_size_15sp, composer), 4294967296L);
            y2.j_2 composer2 = composer;
            FormFieldsKt.richText(label, null, null, 0L, fontSize, 0L, 0L, 0, null, 0, false, null, composer2, 0, 0, 4078);
            // Closes the row groups opened above; must follow the last child.
            u2.x3_2.a(composer2);
        } else {
            composer.v();
        }
        return dt.u_2.a;
    }

	public final String message;

    public ActivateCardContent(String str) {
        this.message = str;
    }

	/** The message form: the message beside an activate button. */
	private Object messageRow(Object obj, Object obj2, Object obj3) {
        h2.i_2 scope = (h2.i_2) obj;
        y2.j_2 composer = (y2.j_2) obj2;
        int intValue = ((Number) obj3).intValue();
        tt.l_2.g(scope, "$this$BoxWithRoundedCorners");
        // Mask 81 covers the scope and composer bits; 16 with a skipping composer means unchanged,
        // so it is skipped.
        if ((intValue & 81) != 16 || !composer.r()) {
            k3.d_2.b_2 alignment = k3.b_2.a_2.k;
            b_2$c arrangement = h2.b_2.e;
            androidx.compose.ui.g_2.a_2 companion = androidx.compose.ui.g_2.a_2.r;
            // 6dp padding around the whole row.
            androidx.compose.ui.g_2 modifier = androidx.compose.foundation.layout.e_2.f(companion, a4.s_2.f(R.dimen.zf_size_6dp, composer));
            composer.e(693286680);
            d4.f0_2 measurePolicy = h2.a2_2.a(arrangement, alignment, composer);
            composer.e(-1323940314);
            int compositeKeyHash = composer.C();
            y2.r1_2 localMap = composer.x();
            f4.e_2.c_4.getClass();
            e_2$a nodeFactory = f4.e_2.a_2.b_4;
            g3.a_2 content = d4.w_2.a(modifier);
            // A layout node can only be emitted inside an applier; without one this throws before
            // anything is emitted.
            if (composer.s() == null) {
                d6.j3_2.e();
                throw null;
            }
            composer.q();
            // While inserting, a new node is created; otherwise the existing node is reused.
            if (composer.l()) {
                composer.K(nodeFactory);
            } else {
                composer.z();
            }
            iu.v_2.e(measurePolicy, f4.e_2.a_2.f_3, composer);
            iu.v_2.e(localMap, f4.e_2.a_2.e_4, composer);
            e_2$a_2$a setCompositeKeyHash = f4.e_2.a_2.i;
            // The key hash is written only on insert or when it differs from the stored one, to
            // avoid needless writes.
            if (composer.l() || !tt.l_2.b(composer.f(), Integer.valueOf(compositeKeyHash))) {
                j.a_2.c(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, content, new y2.p2_2<>(composer), composer, 2058660585);
            // 0.8 plus 0.2 fill the row exactly; changing one without the other leaves a gap or
            // overflow.
            androidx.compose.ui.g_2 messageModifier = h2.b2_2.a(companion, 0.8f);
            long fontSize = ev.b_2.l(a4.s_2.f(R.dimen.zf_size_15sp, composer), 4294967296L);
            FormFieldsKt.labelText(this.message, messageModifier, null, 0L, fontSize, 0L, 0L, 0, null, 0, false, null, composer, 0, 0, 4076);
            // Clip to 10dp rounded corners before painting the blue background so the colour
            // follows the shape; 8dp vertical padding.
            androidx.compose.ui.g_2 buttonModifier = androidx.compose.foundation.layout.e_2.h(androidx.compose.foundation.c_2.b(eg.d_2.a(h2.b2_2.a(companion, 0.2f), m2.f_2.a(a4.s_2.f(R.dimen.zf_size_10dp, composer))), k4.b_2.a(R.color.ze_link_blue_button_text_color, composer), q3.w1_2.a), 0.0f, a4.s_2.f(R.dimen.zf_size_8dp, composer), 1);
            String activateLabel = androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_activate, composer);
            long textColor = k4.b_2.a(R.color.white, composer);
            long buttonFontSize = ev.b_2.l(a4.s_2.f(R.dimen.zf_size_15sp, composer), 4294967296L);
            // Text align 3 centres the label; maxLines is 1 so the label never wraps.
            FormFieldsKt.labelText(activateLabel, buttonModifier, new y4.h_2(3), textColor, buttonFontSize, 0L, 0L, 1, null, 0, false, null, composer, 12582912, 0, 3936);
            // Closes the groups opened for the row; it must match the e() calls above.
            u2.x3_2.a(composer);
        } else {
            composer.v();
        }
        return dt.u_2.a;
    }
}
