/*
 * Draws only the view-all caption in the rounded box, with no row, icon or node set-up of its own,
 * using one shared stateless INSTANCE.
 */
package app.card.ui;

import app.ui2.FormFieldsKt;

public final class ViewAllLabel implements st.q_2 {

    public static final ViewAllLabel INSTANCE = new ViewAllLabel();

    @Override
    public final Object l(Object obj, Object obj2, Object obj3) {
        h2.i_2 boxScope = (h2.i_2) obj;
        y2.j_2 composer = (y2.j_2) obj2;
        int intValue = ((Number) obj3).intValue();
        tt.l_2.g(boxScope, "$this$BoxWithRoundedCorners");
        // The body runs unless the flags mask to 16 while composer.r() holds; then only
        // composer.v() is called.
        if ((intValue & 81) != 16 || !composer.r()) {
            String label = androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_view_all, composer);
            long fontSize = ev.b_2.l(a4.s_2.f(com.zoho.expense.R.dimen.zf_size_15sp, composer), 4294967296L);
            // The colour is field a of the u2.f2 that composer.y returns for u2.g2_2.a_5, read
            // again on each run of the body.
            long color = ((u2.f2) composer.y(u2.g2_2.a_5)).a;
            // The modifier starts from f_2.c and applies k3.b_2.a_2.e with 2, then the 6dp
            // dimension as the middle of three padding values.
            androidx.compose.ui.g_2 modifier = androidx.compose.foundation.layout.e_2.h(androidx.compose.foundation.layout.f_2.s(androidx.compose.foundation.layout.f_2.c, k3.b_2.a_2.e, 2), 0.0f, a4.s_2.f(com.zoho.expense.R.dimen.zf_size_6dp, composer), 1);
            // The caption passes 1 and 12582912, as the transactions label does, with 356 as its
            // last argument.
            FormFieldsKt.captionText(label, modifier, null, color, fontSize, 0L, 0L, 1, null, composer, 12582912, 356);
        } else {
            composer.v();
        }
        return dt.u_2.a;
    }
}
