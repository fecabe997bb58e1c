package app.ui.listeners;

import activities.expense.splitexpense.SplitExpenseActivity;

import android.view.View;

import app.binding.ExpenseDetailBinding;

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
        splitExpenseActivity.mPstr.splitExpenses.remove(this.position);
        SplitExpensePresenter presenter = splitExpenseActivity.mPstr;
        // The count follows the list size so the shown count and the list stay equal.
        presenter.splitCount = presenter.splitExpenses.size();
        ExpenseDetailBinding binding = splitExpenseActivity.mBinding;
        String count = String.valueOf(splitExpenseActivity.mPstr.splitCount);
        binding.splitCountText.setText(count);
        splitExpenseActivity.refreshExpenseList(false);
    }
}
