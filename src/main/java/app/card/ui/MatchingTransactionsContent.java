/*
 * Calls MatchingTransactionsScreenKt.MatchingTransactionsItem again with the captured transaction,
 * selection and enabled flags and content lambda each time it is invoked. The first argument must
 * be the Composer, and the second is unused.
 */
package app.card.ui;

import com.zoho.expense.expenseV2.ui.card.model.MatchingTransactions;
import com.google.android.material.internal.e_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class MatchingTransactionsContent implements Function2 {
    public final MatchingTransactions expense;
    public final boolean isSelected;
    public final boolean isEnabled;
    public final Function2 content;
    public final int changed;
    public final int defaults;

    public MatchingTransactionsContent(MatchingTransactions expense, boolean isSelected, boolean isEnabled, Function2 content, int changed, int defaults) {
        this.expense = expense;
        this.isSelected = isSelected;
        this.isEnabled = isEnabled;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // changed has its lowest bit set before it reaches e_2.c, so 2 becomes 3. defaults is
        // passed exactly as captured.
        MatchingTransactionsScreenKt.MatchingTransactionsItem(this.expense, this.isSelected, this.isEnabled, this.content, (Composer) obj, e_2.c(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
