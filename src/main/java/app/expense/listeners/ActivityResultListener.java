/*
 * Handles the result of an activity started from an expense details pager fragment. When the
 * activity returns RESULT_OK with an "expense_details" extra, the hosting ExpenseDetailsActivity's
 * presenter reloads the expense details. Any other result, or data without that extra, leaves the
 * screen unchanged.
 */
package app.expense.listeners;

import activities.expense.expensedetails.ExpenseDetailsActivity;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultListener implements ActivityResultCallback {
    public final ExpenseDetailsPagerFragment f$0;

    public ActivityResultListener(ExpenseDetailsPagerFragment expenseDetailsPagerFragment) {
        this.f$0 = expenseDetailsPagerFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        ExpenseDetailsPagerFragment fragment = this.f$0;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        // -1 is Activity.RESULT_OK, so cancelled or custom result codes are ignored.
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            if (data != null && data.hasExtra("expense_details")) {
                // The fragment's expenseDetailInterface and that activity's mPstr must both be set
                // before a result arrives; a null in either throws
                // UninitializedPropertyAccessException naming the field.
                ExpenseDetailsActivity expenseDetailsActivity = fragment.expenseDetailInterface;
                if (expenseDetailsActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("expenseDetailInterface");
                    throw null;
                }
                ExpenseDetailsPresenter expenseDetailsPresenter = expenseDetailsActivity.mPstr;
                if (expenseDetailsPresenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                    throw null;
                }
                expenseDetailsPresenter.fetchExpenseDetails();
            }
        }
    }
}
