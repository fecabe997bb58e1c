/*
 * Receives the outcome of a receipt image load for the split screen. On failure it shows the
 * loading-error view, but only while the activity is still alive. On success, and only when the
 * progress flag was set at construction, it tints the receipt image and shows the receipt count.
 */
package app.ui.listeners;

import activities.expense.splitexpense.SplitExpenseActivity;

import com.zoho.expense.R;

import app.binding.SplitExpenseBinding;

import app.common.ExpenseUtil;

import com.squareup.picasso.Callback;

import compat.ContextHelper;

public final class ProgressImageLoadCallback implements Callback {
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
            SplitExpenseBinding binding = splitExpenseActivity.mBinding;
            // The value 0 is View.VISIBLE.
            binding.receiptLoadingError.setVisibility(0);
        }
    }

    @Override
    public final void onSuccess() {
        if (this.shouldShowProgress) {
            SplitExpenseActivity splitExpenseActivity = this.activity;
            SplitExpenseBinding expenseDetailBinding = splitExpenseActivity.mBinding;
            // The colour is resolved from resources against the activity's context, then applied
            // as a colour filter over the loaded image.
            int color = ContextHelper.ColorResolver.getColor(splitExpenseActivity, R.color.color_black_shade_1);
            expenseDetailBinding.expenseReceipt.setColorFilter(color);
            SplitExpenseBinding expenseDetailBinding1 = splitExpenseActivity.mBinding;
            expenseDetailBinding1.expenseReceiptCount.setVisibility(0);
        }
    }
}
