/*
 * Records whether the chosen tax mode is inclusive on the current expense.
 */
package app.ui.listeners;

import activities.expense.splitexpense.AddSplitExpenseActivity;

import android.widget.RadioGroup;

import com.zoho.expense.R;

import listeners.ExpenseRecord;

public final class TaxModeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final AddSplitExpenseActivity activity;

    public TaxModeCheckedListener(AddSplitExpenseActivity addSplitExpenseActivity) {
        this.activity = addSplitExpenseActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        ExpenseRecord expense = this.activity.mPstr.getExpense();
        if (expense != null) {
            // Any checked id other than the inclusive button sets the flag to false, including -1
            // when the group is cleared.
            expense.inclusiveTax = i == R.id.inclusive;
        }
    }
}
