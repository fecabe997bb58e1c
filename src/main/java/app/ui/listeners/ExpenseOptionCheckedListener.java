/*
 * Mirrors a toggle's checked state into the current expense's billable flag. When no expense is
 * loaded, the change is ignored.
 */
package app.ui.listeners;

import activities.expense.splitexpense.AddSplitExpenseActivity;

import android.widget.CompoundButton;

import listeners.ExpenseRecord;

public final class ExpenseOptionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final AddSplitExpenseActivity activity;

    public ExpenseOptionCheckedListener(AddSplitExpenseActivity addSplitExpenseActivity) {
        this.activity = addSplitExpenseActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ExpenseRecord expense = this.activity.mPstr.getExpense();
        if (expense != null) {
            expense.billable = z;
        }
    }
}
