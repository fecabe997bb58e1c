/*
 * Restart lambda that re-renders TransactionSummary for the captured transaction.
 */
package app.card.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.zoho.expense.expenseV2.ui.card.model.Transaction;

public final class CardTransactionItemContent implements Function2 {
    public final Transaction $transaction;
    public final int $$changed;

    public CardTransactionItemContent(Transaction transaction, int changed) {
        this.$transaction = transaction;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // updateChangedFlags is applied to the captured mask with bit 0 set, so the summary
        // recomposes with the flags from the original call, not the ones passed to invoke.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        TransactionScreensKt.TransactionSummary(this.$transaction, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
