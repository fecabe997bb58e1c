package app.card.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.zoho.expense.expenseV2.ui.card.model.MatchingTransactions;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts one transaction row with the same arguments when its scope is recomposed alone. */
public final class TransactionItemRestart implements Function2<Composer, Integer, Unit> {
    private final MatchingTransactions expense;
    private final boolean isSelected;
    private final boolean showMatchAction;
    private final Function2<? super String, ? super String, Unit> onTransactionClick;
    private final int changed;
    private final int defaults;

    public TransactionItemRestart(MatchingTransactions expense, boolean isSelected, boolean showMatchAction, Function2<? super String, ? super String, Unit> onTransactionClick, int changed, int defaults) {
        this.expense = expense;
        this.isSelected = isSelected;
        this.showMatchAction = showMatchAction;
        this.onTransactionClick = onTransactionClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        MatchExpenseWithTransactionScreenKt.TransactionItem(expense, isSelected, showMatchAction, onTransactionClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
