package zalvoZa;

import com.zoho.expense.expenseV2.ui.advancePayment.model.AdvancePaymentListItem;

import dt.u_2;

import st.r_2;

/**
 * Renders one paged advance payment as a card for a lazy list item slot.
 */
public final class AdvancePaymentItemContent implements r_2 {
    public final androidx.paging.compose.d_2<AdvancePaymentListItem> pagingItems;
    public final boolean fromApprovals;
    public final boolean statusMode;

    public AdvancePaymentItemContent(androidx.paging.compose.d_2<AdvancePaymentListItem> d_2, boolean z, boolean z2) {
        this.pagingItems = d_2;
        this.fromApprovals = z;
        this.statusMode = z2;
    }

    @Override
    public final Object u(Object obj, Object obj2, Object obj3, Object obj4) {
        i2.b_2 lazyItemScope = (i2.b_2) obj;
        int intValue = ((Number) obj2).intValue();
        y2.j_2 composer = (y2.j_2) obj3;
        int intValue2 = ((Number) obj4).intValue();
        tt.l_2.g(lazyItemScope, "$this$items");
        // Skips when the index is unchanged and the composer allows skipping.
        if ((((intValue2 & 112) == 0 ? intValue2 | (composer.h(intValue) ? 32 : 16) : intValue2) & 721) == 144 && composer.r()) {
            composer.v();
        } else {
            // Reading by index also tells paging which item is in view; placeholders come back
            // null and render nothing.
            AdvancePaymentListItem b = this.pagingItems.b(intValue);
            if (b != null) {
                AdvancePaymentListScreenKt.AdvancePaymentItemCard(this.fromApprovals, b, this.statusMode, composer, 64);
            }
        }
        return u_2.a;
    }
}
