package app.ui.listeners;

import activities.expense.splitexpense.SplitExpenseActivity;

import com.zoho.expense.R;

import app.binding.ExpenseDetailBinding;

import app.common.ExpenseUtil;

import callbacks.ImageLoadCallback;

public final class ProgressImageLoadCallback implements ImageLoadCallback {
    public final SplitExpenseActivity activity;
    public final boolean shouldShowProgress;

    public ProgressImageLoadCallback(boolean z, SplitExpenseActivity splitExpenseActivity) {
        this.shouldShowProgress = z;
        this.activity = splitExpenseActivity;
    }

    @Override
    public final void onError(Exception exc) {
        SplitExpenseActivity splitExpenseActivity = this.activity;
        if (ExpenseUtil.isActivityAlive(splitExpenseActivity)) {
            ExpenseDetailBinding binding = splitExpenseActivity.mBinding;
            // The value 0 is View.VISIBLE.
            binding.receiptErrorView.setVisibility(0);
        }
    }

    @Override
    public final void onSuccess() {
        if (this.shouldShowProgress) {
            SplitExpenseActivity splitExpenseActivity = this.activity;
            ExpenseDetailBinding expenseDetailBinding = splitExpenseActivity.mBinding;
            // Tints the loaded receipt with a dark shade before revealing its layout.
            int color = r5.a_2.b_2.a(splitExpenseActivity, R.color.color_black_shade_1);
            expenseDetailBinding.receiptImage.setColorFilter(color);
            ExpenseDetailBinding expenseDetailBinding1 = splitExpenseActivity.mBinding;
            expenseDetailBinding1.receiptLayout.setVisibility(0);
        }
    }
}
