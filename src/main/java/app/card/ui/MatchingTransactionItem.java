/*
 * Supplies the per-item content for a lazy list of matching transactions. For each index it takes
 * the transaction at that position and draws it with TransactionItem. Each item gets a new
 * CardExpenseSubmitter built from the stored context and the MatchExpenseViewModel. Change flags
 * for the scope and the index are folded in first, so an unchanged item can take the
 * skipToGroupEnd path.
 */
package app.card.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import card.ui.state.MatchExpenseViewModel;
import com.zoho.expense.expenseV2.ui.card.model.MatchingTransactions;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class MatchingTransactionItem extends Lambda implements Function4 {
    /**
     * This is a raw list whose elements are cast to MatchingTransactions. Any index the list
     * passes in must lie within it, or get throws IndexOutOfBoundsException.
     */
    public final ArrayList transactions;
    public final Context context;
    public final MatchExpenseViewModel viewModel;

    public MatchingTransactionItem(ArrayList arrayList, Context context, MatchExpenseViewModel matchExpenseViewModel) {
        super(4);
        this.transactions = arrayList;
        this.context = context;
        this.viewModel = matchExpenseViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // Fold in the change flags for the item scope and the index
        if ((intValue2 & 14) == 0) {
            // These scope bits are filled in only when the caller left them unset: 4 if the scope
            // changed, 2 if not.
            intValue2 |= composer.changed(itemScope) ? 4 : 2;
        }
        if ((intValue2 & 112) == 0) {
            // The index gets the same treatment in the bits under 112: 32 if it changed, 16 if
            // not.
            intValue2 |= composer.changed(intValue) ? 32 : 16;
        }
        // Skipping needs the masked flags to equal 146, which is 128 + 16 + 2. Example: incoming
        // flags of 128 with nothing changed become 146; incoming flags of 0 become only 18, so the
        // item is drawn.
        if ((intValue2 & 731) != 146 || !composer.getSkipping()) {
            MatchingTransactions matchingTransactions = (MatchingTransactions) this.transactions.get(intValue);
            composer.startReplaceGroup(359816260);
            // A new CardExpenseSubmitter is created on every draw of the item, never reused
            // between items.
            MatchExpenseWithTransactionScreenKt.TransactionItem(matchingTransactions, false, true, new CardExpenseSubmitter(this.context, this.viewModel), composer, 440, 0);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
