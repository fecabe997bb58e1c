/*
 * Draws one row of an indexed list. u receives the item scope, the index, the composer and the
 * change flags, then looks up the ItemDetails at that index in the captured list and shows its
 * text as a full-width clickable label. Clicking runs a ChangeCardStatusAction built from the view
 * model, that item and the card details.
 */
package app.card.ui;

import com.zoho.expense.expenseV2.common.model.ItemDetails;
import com.zoho.expense.expenseV2.ui.card.model.CardDetails;

import java.util.List;

public final class ItemDetailsListContent extends tt.m_2 implements st.r_2 {
    public final Object items;
    public final card.ui.state.CardViewModel viewModel;
    public final CardDetails cardDetails;

    public ItemDetailsListContent(List list, card.ui.state.CardViewModel cardViewModel, CardDetails details) {
        super(4);
        items = list;
        viewModel = cardViewModel;
        cardDetails = details;
    }

    @Override
    public final Object u(Object o, Object o1, Object o2, Object o3) {
        i2.b_2 itemScope = (i2.b_2) o;
        int index = ((Number) o1).intValue();
        y2.j_2 composer = (y2.j_2) o2;
        int changed = ((Number) o3).intValue();
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.I(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Skip when neither the scope nor the index changed
        if ((((changed & 0x70) == 0 ? dirty | (composer.h(index) ? 32 : 16) : dirty) & 0x2db) == 146 && composer.r()) {
            composer.v();
        } else {
            // index must lie inside the list, or get throws IndexOutOfBoundsException. A null text
            // is shown as an empty label.
            ItemDetails details = (ItemDetails) ((List) this.items).get(index);
            composer.J(2026019742);
            String text = details.getText();
            String label = text == null ? "" : text;
            long fontSize = ev.b_2.l(a4.s_2.f(com.zoho.expense.R.dimen.zf_size_16sp, composer), 4294967296L);
            app.ui2.FormFieldsKt.richText(label,
                    androidx.compose.foundation.layout.e_2.g(androidx.compose.foundation.f_2.c(androidx.compose.foundation.layout.f_2.d(androidx.compose.ui.g_2.a_2.r,
                    1.0F), false, new ChangeCardStatusAction(viewModel, details, cardDetails), 7), a4.s_2.f(com.zoho.expense.R.dimen.zf_size_20dp, composer),
                    a4.s_2.f(com.zoho.expense.R.dimen.zf_size_17dp, composer)), null, 0L, fontSize, 0L, 0L, 0, null, 0, false, null,
                    composer, 0, 0, 4076);
            composer.A();
        }
        return dt.u_2.a;
    }
}
