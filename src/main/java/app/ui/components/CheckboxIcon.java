package app.ui.components;

/**
 * Draws a 24dp checkbox image, either selected or unselected.
 */
public final class CheckboxIcon implements st.p_2 {
    public CheckboxIcon(boolean selected) {
        this.selected = selected;
    }

    @Override
    public final Object B(Object composerObj, Object changedObj) {
        y2.j_2 composer = (y2.j_2) composerObj;
        // 0xb masking to 2 means the flag is unchanged, so drawing is skipped.
        if ((((Number) changedObj).intValue() & 0xb) == 2 && composer.r()) {
            composer.v();
        } else {
            ImageComposables.drawableImage(selected ? com.zoho.expense.R.drawable.ic_custom_checkbox_selected
                    : com.zoho.expense.R.drawable.custom_checkbox_unselected,
                    androidx.compose.foundation.layout.f_2.m(androidx.compose.ui.g_2.a_2.r,
                    a4.s_2.f(com.zoho.expense.R.dimen.mt_dimen_24dp, composer)), null, null, null, composer, 0, 28);
        }
        return dt.u_2.a;
    }

    public final boolean selected;
}
