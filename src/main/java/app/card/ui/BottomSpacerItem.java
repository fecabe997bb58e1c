package app.card.ui;

import com.zoho.expense.R;

/**
 * List item that leaves 100dp of empty space at the bottom, so the last entries can scroll clear
 * of overlapping controls.
 */
public final class BottomSpacerItem implements st.q_2 {
    public static final BottomSpacerItem INSTANCE = new BottomSpacerItem();

    @Override
    public final Object l(Object obj, Object obj2, Object obj3) {
        i2.b_2 item = (i2.b_2) obj;
        y2.j_2 composer = (y2.j_2) obj2;
        int intValue = ((Number) obj3).intValue();
        tt.l_2.g(item, "$this$item");
        if ((intValue & 81) == 16 && composer.r()) {
            composer.v();
        } else {
            // Mask 7 marks the first three paddings as defaults, so only the bottom padding is
            // applied.
            a0.v0_2.a(androidx.compose.foundation.layout.e_2.j(androidx.compose.ui.g_2.a_2.r, 0.0f, 0.0f, 0.0f, a4.s_2.f(R.dimen.zf_size_100dp, composer), 7), composer);
        }
        return dt.u_2.a;
    }
}
