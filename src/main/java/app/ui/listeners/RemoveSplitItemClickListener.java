/*
 * Removes one split from the list, then brings the stored count, the visible count and the list
 * view up to date.
 */
package app.ui.listeners;

import activities.expense.splitexpense.SplitExpenseActivity;

import android.view.View;

import app.binding.SplitExpenseBinding;

public final class RemoveSplitItemClickListener implements View.OnClickListener {
    public final SplitExpenseActivity activity;
    public final int position;

    public RemoveSplitItemClickListener(SplitExpenseActivity splitExpenseActivity, int i) {
        this.activity = splitExpenseActivity;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        SplitExpenseActivity splitExpenseActivity = this.activity;
        // Removing by index shifts later splits down by one.
        splitExpenseActivity.mPstr.getExpenses().remove(this.position);
        ExpenseFormPresenter presenter = splitExpenseActivity.mPstr;
        // The size is read after the removal. For example, removing one of 3 splits stores 2, and
        // that value is then shown in the count field.
        presenter.setPageSize(presenter.getExpenses().size());
        SplitExpenseBinding binding = splitExpenseActivity.mBinding;
        String count = String.valueOf(splitExpenseActivity.mPstr.getPageSize());
        binding.numberOfExpensesValue.setText(count);
        splitExpenseActivity.refreshExpenseList(false);
    }
}
