/*
 * Recomposition lambda that calls AdvancePaymentItemCard again for the captured item and flags,
 * using the Composer it receives.
 */
package zalvoZa;

import com.zoho.expense.expenseV2.ui.advancePayment.model.AdvancePaymentListItem;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class ListItemLambda implements Function2 {
    public final boolean flag;
    public final AdvancePaymentListItem advancePaymentItem;
    public final boolean flag2;
    public final int changedFlags;

    public ListItemLambda(boolean flag, AdvancePaymentListItem advancePaymentItem, boolean flag2, int changedFlags) {
        this.flag = flag;
        this.advancePaymentItem = advancePaymentItem;
        this.flag2 = flag2;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Integer) obj2).getClass();
        AdvancePaymentListItem item = this.advancePaymentItem;
        // ORs 1 into the saved mask before updateChangedFlags, so 0 becomes 1 and 4 becomes 5. The
        // Integer argument is cast but its value is not read.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        AdvancePaymentListScreenKt.AdvancePaymentItemCard(this.flag, item, this.flag2, $composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
