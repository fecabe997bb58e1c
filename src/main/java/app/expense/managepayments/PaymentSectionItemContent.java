/*
 * Lazy-list item for a payment section whose action buttons receive 0 in the slot where
 * ExpenseReportPaymentsItemContent passes its refund count, and onAdd where that class passes its
 * remove callback.
 */
package app.expense.managepayments;

import androidx.compose.foundation.lazy.LazyItemScope;

import app.advancepayment.ui.AdvancePaymentComposables;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;

/**
 * Section item that passes its captured values to ActionButtons.
 */
public final class PaymentSectionItemContent implements Function3 {
    public final boolean $canEdit;
    public final boolean $showRefunds;
    public final int $count;
    public final Function1<AdvanceSheetEvent, Unit> $onAction;
    public final Function0<Unit> $onAdd;

    public PaymentSectionItemContent(boolean canEdit, boolean showRefunds, int count, Function1<? super AdvanceSheetEvent, Unit> onAction, Function0<Unit> onAdd) {
        this.$canEdit = canEdit;
        this.$showRefunds = showRefunds;
        this.$count = count;
        this.$onAction = (Function1<AdvanceSheetEvent, Unit>) onAction;
        this.$onAdd = onAdd;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope item = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // Only the bits under 0x51 are tested, so item itself never triggers recomposition. For
        // example, changed 16 skips while the composer is skipping, while changed 17 or 80
        // recomposes.
        if ((changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Function0<Unit> onAdd = this.$onAdd;
            // showRefunds goes into the second flag here, where ExpenseReportPaymentsItemContent
            // always passes false.
            AdvancePaymentComposables.ActionButtons(this.$canEdit, this.$showRefunds, this.$count, this.$onAction, onAdd, 0, composer, 0, 32);
        }
        return Unit.INSTANCE;
    }
}
