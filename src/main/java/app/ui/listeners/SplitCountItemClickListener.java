package app.ui.listeners;

import activities.expense.splitexpense.SplitExpenseActivity;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import app.binding.ExpenseDetailBinding;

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
        ExpenseDetailBinding binding = splitExpenseActivity.mBinding;
        CharSequence sequence = (CharSequence) list.get(i);
        binding.splitCountText.setText(sequence);
        // The list of counts starts at two
        splitExpenseActivity.mPstr.splitCount = i + 2;
        // The count is stored before this call, which reads it.
        splitExpenseActivity.updateSplitCount(false);
        splitExpenseActivity.dismissBottomSheet();
    }
}
