/*
 * Validates the splits before saving. It stops at the first split that has no category or has an
 * invalid amount, and shows an alert. When every split passes, the visibility of the balance
 * message decides between a warning and a submit.
 */
package app.ui.listeners;

import activities.expense.splitexpense.SplitExpenseActivity;

import android.text.TextUtils;

import app.binding.SplitExpenseBinding;

import app.common.DialogHelper;
import app.common.ExpenseUtil;

import com.zoho.expense.R;

import java.math.BigDecimal;
import java.util.Iterator;

import listeners.ExpenseRecord;

public final class SplitExpenseValidationTask implements Runnable {
    public final SplitExpenseActivity activity;

    public SplitExpenseValidationTask(SplitExpenseActivity splitExpenseActivity) {
        this.activity = splitExpenseActivity;
    }

    @Override
    public final void run() {
        SplitExpenseActivity splitExpenseActivity = this.activity;
        // An empty split list passes this loop without any alert.
        Iterator<ExpenseRecord> iterator = splitExpenseActivity.mPstr.getExpenses().iterator();
        DialogHelper dialogHelper = DialogHelper.INSTANCE;
        while (iterator.hasNext()) {
            ExpenseRecord expense = iterator.next();
            // Every split needs a category and a valid amount
            if (TextUtils.isEmpty(expense.categoryId) || !ExpenseUtil.isValidAmount(expense.amount, true)) {
                String string = splitExpenseActivity.getAppResources().getString(R.string.ze_common_empty_fields_alert);
                dialogHelper.createAlertDialog(splitExpenseActivity, string, null).show();
                // Returns after the first failing split, so only one alert is shown, whatever the
                // number of bad splits.
                return;
            }
        }
        SplitExpenseBinding binding = splitExpenseActivity.mBinding;
        // A visible balance message means the splits do not add up to the expense amount, so the user
        // is warned instead of saving.
        if (binding.errorLayoutView.getVisibility() == 0) {
            BigDecimal totalAmount = splitExpenseActivity.getTotalAmount();
            ExpenseRecord expense = splitExpenseActivity.mPstr.getExpense();
            String amount = expense != null ? expense.amount : null;
            // compareTo returns 1 only when the split total is greater than the parent amount. For
            // example, a total of 120 against 100 gives 1 and the "exceeds" alert. A total of 80
            // gives -1, and an equal total gives 0; both lead to the falls-short branch.
            if (totalAmount.compareTo(new BigDecimal(amount)) == 1) {
                String string = splitExpenseActivity.getAppResources().getString(R.string.ze_total_amount_exceeds_alert);
                dialogHelper.createAlertDialog(splitExpenseActivity, string, null).show();
            } else {
                // The falls-short case asks for confirmation instead of blocking the save. The
                // dialog is kept in errorDialog, and its confirm action is handled by the activity
                // through action kind 7.
                String string = splitExpenseActivity.getAppResources().getString(R.string.ze_total_amount_falls_short_alert);
                String string1 = splitExpenseActivity.getAppResources().getString(R.string.confirm);
                String string2 = splitExpenseActivity.getAppResources().getString(R.string.zohoinvoice_android_common_cancel);
                (splitExpenseActivity.errorDialog = dialogHelper.createConfirmationDialog(splitExpenseActivity, string, string1, string2, new com.zoho.accounts.zohoaccounts.ActionClickListener2(7, splitExpenseActivity), null))
                        .show();
            }
        } else {
            // With the balance message hidden the split is saved at once and the menu refreshed.
            splitExpenseActivity.mPstr.submitExpenses();
            splitExpenseActivity.invalidateOptionsMenu();
        }
    }
}
