package app.card.ui;

import com.zoho.expense.R;

import u2.v8;

/**
 * White plus icon for the floating action button, sized 22dp, with a content description for
 * accessibility.
 */
public final class FabIconContent implements st.p_2 {
    public static final FabIconContent INSTANCE = new FabIconContent();

    @Override
    public final Object B(Object obj, Object obj2) {
        y2.j_2 composer = (y2.j_2) obj;
        // The two-parameter form masks with 11 instead of 81; equal to 2 means nothing changed, so
        // drawing can be skipped.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.r()) {
            composer.v();
        } else {
            t3.b_2 painter = k4.d_2.a(R.drawable.ic_plus_and_add_symbol, composer);
            long tint = k4.b_2.a(R.color.white, composer);
            androidx.compose.ui.g_2 iconModifier = androidx.compose.foundation.layout.f_2.m(androidx.compose.ui.g_2.a_2.r, a4.s_2.f(R.dimen.zf_size_22dp, composer));
            v8.a(painter, androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_fab_add_icon, composer), iconModifier, tint, composer, 8, 0);
        }
        return dt.u_2.a;
    }
}
