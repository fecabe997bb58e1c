/*
 * Applies a chosen number of splits from the count picker. It shows the chosen label, stores the
 * count, re-splits the expense and closes the bottom sheet.
 */
package app.ui.listeners;

import activities.expense.splitexpense.SplitExpenseActivity;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import app.binding.SplitExpenseBinding;

public final class SplitCountItemClickListener implements AdapterView.OnItemClickListener {
    public final SplitExpenseActivity activity;
    public final List items;

    public SplitCountItemClickListener(SplitExpenseActivity splitExpenseActivity, List list) {
        this.activity = splitExpenseActivity;
        this.items = list;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        SplitExpenseActivity splitExpenseActivity = this.activity;
        List list = this.items;
        SplitExpenseBinding binding = splitExpenseActivity.mBinding;
        CharSequence sequence = (CharSequence) list.get(i);
        // The label comes from the same list position that was tapped.
        binding.numberOfExpensesValue.setText(sequence);
        // The list of counts starts at two
        splitExpenseActivity.mPstr.setPageSize(i + 2);
        splitExpenseActivity.splitExpenses(false);
        splitExpenseActivity.collapseBottomSheet();
    }
}
