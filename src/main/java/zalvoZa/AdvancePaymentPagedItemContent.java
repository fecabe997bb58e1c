package zalvoZa;

import com.zoho.expense.expenseV2.ui.advancePayment.model.AdvancePaymentListItem;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.paging.compose.LazyPagingItems;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/**
 * Renders one paged advance payment as a card for a lazy list item slot.
 */
public final class AdvancePaymentPagedItemContent implements Function4 {
    public final LazyPagingItems<AdvancePaymentListItem> pagingItems;
    public final boolean fromApprovals;
    public final boolean statusMode;

    public AdvancePaymentPagedItemContent(LazyPagingItems<AdvancePaymentListItem> d_2, boolean z, boolean z2) {
        this.pagingItems = d_2;
        this.fromApprovals = z;
        this.statusMode = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$items");
        // Skips when the index is unchanged and the composer allows skipping.
        if ((((intValue2 & 112) == 0 ? intValue2 | (composer.changed(intValue) ? 32 : 16) : intValue2) & 721) == 144 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Reading by index also tells paging which item is in view; placeholders come back
            // null and render nothing.
            AdvancePaymentListItem b = this.pagingItems.get(intValue);
            if (b != null) {
                AdvancePaymentListScreenKt.AdvancePaymentItemCard(this.fromApprovals, b, this.statusMode, composer, 64);
            }
        }
        return Unit.INSTANCE;
    }
}
