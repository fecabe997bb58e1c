/*
 * Draws one row of a lazy list of matching transactions. Given an item index, it takes that
 * transaction from the captured list and renders it with TransactionItem and a new
 * AmountEntryHandler bound to the view model. The row is marked matched when the ui state's
 * matchedExpenseList holds its transaction id as a key.
 */
package app.card.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import card.ui.state.MatchExpenseUiState;

import card.ui.state.MatchExpenseViewModel;

import com.zoho.expense.expenseV2.ui.card.model.MatchingTransactions;

import java.util.ArrayList;

public final class MatchingTransactionItemLambda extends Lambda implements Function4 {
    public final MatchExpenseUiState $uiState;
    public final MatchExpenseViewModel $viewModel;
    public final ArrayList $transactions;

    public MatchingTransactionItemLambda(ArrayList arrayList, MatchExpenseUiState matchExpenseUiState, MatchExpenseViewModel matchExpenseViewModel) {
        super(4);
        this.$transactions = arrayList;
        this.$uiState = matchExpenseUiState;
        this.$viewModel = matchExpenseViewModel;
    }

    @Override
    public final Object invoke(Object itemScope, Object i, Object composer, Object changed) {
        LazyItemScope lazyItemScope = (LazyItemScope) itemScope;
        int intValue = ((Number) i).intValue();
        Composer composer2 = (Composer) composer;
        int intValue2 = ((Number) changed).intValue();
        // When the caller left these bits clear, 4 is set if composer2.changed reports the scope
        // as changed and 2 otherwise. The index gets 32 or 16 the same way below.
        if ((intValue2 & 14) == 0) {
            intValue2 |= composer2.changed(lazyItemScope) ? 4 : 2;
        }
        if ((intValue2 & 112) == 0) {
            intValue2 |= composer2.changed(intValue) ? 32 : 16;
        }
        // The row is skipped only when the flags masked with 731 equal 146 and the composer is
        // skipping. Every other case draws it.
        if ((intValue2 & 731) != 146 || !composer2.getSkipping()) {
            // The index is used directly on the list with no bounds check, so it must be less than
            // the list's size.
            MatchingTransactions matchingTransactions = (MatchingTransactions) this.$transactions.get(intValue);
            composer2.startReplaceGroup(361402127);
            // The lookup uses the ui state captured when this item lambda was built, not a fresh
            // read.
            boolean containsKey = this.$uiState.matchedExpenseList.containsKey(matchingTransactions.getTransactionId());
            MatchExpenseViewModel matchExpenseViewModel = this.$viewModel;
            MatchExpenseWithTransactionScreenKt.TransactionItem(matchingTransactions, containsKey, false, new AmountEntryHandler(matchExpenseViewModel), composer2, 8, 4);
            composer2.endReplaceGroup();
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
