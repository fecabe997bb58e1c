/*
 * Runs one of two deferred jobs chosen by kind. Kind 0 sets the city search hint on the expense
 * screen's autocomplete fragment, and any other kind calls perform on a PendingAction.
 */
package listeners;

import activities.expense.baseexpense.BaseRecordExpense;

import app.autocomplete3.AutocompleteFragment;
import kotlin.jvm.internal.Intrinsics;

import tasks.PendingAction;

import com.zoho.expense.R;

public final class ExpenseRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ExpenseRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                BaseRecordExpense expense = (BaseRecordExpense) target;
                Intrinsics.checkNotNullParameter(expense, "this$0");
                AutocompleteFragment autocompleteFragment = expense.autocompleteFragment;
                // The hint is skipped when the screen has no autocomplete fragment yet.
                if (autocompleteFragment != null) {
                    autocompleteFragment.getSearchEditText().setHint(expense.getResources().getString(R.string.ze_select_city_hint));
                    return;
                }
                return;
            default:
                ((PendingAction) target).perform();
        }
    }
}
