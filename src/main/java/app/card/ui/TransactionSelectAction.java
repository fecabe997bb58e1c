/*
 * Passes a matching transaction's id and amount to onToggleSelect when
 * ExpenseUtil.isNetworkConnected reports a connection; otherwise it shows the
 * need_internet_perform_action toast without calling it.
 */
package app.card.ui;

import android.content.Context;

import app.common.ExpenseUtil;

import app.listeners.ViewUtils;

import com.zoho.expense.R;
import com.zoho.expense.expenseV2.ui.card.model.MatchingTransactions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TransactionSelectAction implements Function0 {
    public final Context context;
    public final Function2 onToggleSelect;
    public final MatchingTransactions expense;

    public TransactionSelectAction(Context context, Function2 onToggleSelect, MatchingTransactions expense) {
        this.context = context;
        this.onToggleSelect = onToggleSelect;
        this.expense = expense;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        tt.l_2.g(context, "$context");
        Function2 onToggleSelect = this.onToggleSelect;
        tt.l_2.g(onToggleSelect, "$onToggleSelect");
        MatchingTransactions matchingTransactions = this.expense;
        tt.l_2.g(matchingTransactions, "$expense");
        if (ExpenseUtil.isNetworkConnected(context)) {
            String transactionId;
            String rawTransactionId = matchingTransactions.getTransactionId();
            // A null id and a null amount both become "", so onToggleSelect always gets two
            // non-null strings: an id of null with amount "12.50" arrives as ("", "12.50").
            if (rawTransactionId == null) {
                transactionId = "";
            } else {
                transactionId = rawTransactionId;
            }
            String amount = matchingTransactions.getAmount();
            if (amount == null) {
                amount = "";
            }
            // The id is the first argument and the amount the second.
            onToggleSelect.invoke(transactionId, amount);
        } else {
            ViewUtils.showToast(context, R.string.need_internet_perform_action, context, 0);
        }
        // Unit is returned on both paths, so the caller cannot tell whether the callback ran.
        return Unit.INSTANCE;
    }
}
