/*
 * Applies a split type chosen from the bottom sheet. It shows the chosen label, passes the tapped
 * position as the split type, and closes the sheet.
 */
package app.ui.listeners;

import activities.expense.splitexpense.SplitExpenseActivity;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import app.binding.SplitExpenseBinding;

public final class SplitOptionItemClickListener implements AdapterView.OnItemClickListener {
    public final SplitExpenseActivity activity;
    public final List items;

    public SplitOptionItemClickListener(SplitExpenseActivity splitExpenseActivity, List list) {
        this.activity = splitExpenseActivity;
        this.items = list;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        SplitExpenseActivity splitExpenseActivity = this.activity;
        List list = this.items;
        SplitExpenseBinding binding = splitExpenseActivity.mBinding;
        CharSequence sequence = (CharSequence) list.get(i);
        binding.splitByType.setText(sequence);
        // The list position itself is the split-type value, so the order of the list items
        // determines each type's number.
        splitExpenseActivity.setSplitType(i);
        splitExpenseActivity.collapseBottomSheet();
    }
}
