/*
 * Routes a click to one of three screens by caseId, with target holding the screen that owns the
 * clicked view. Case 1 opens split expense on an ExpenseDetailsActivity, and case 3 opens the list
 * selector on a CreatePurchaseRequestActivity with 1037. Any other caseId opens the system
 * notification settings for this app from a DashboardFragment. Each branch casts target to its own
 * type, so caseId and target must be paired correctly when the listener is built.
 */
package listeners;

import activities.expense.baseexpense.BaseRecordExpense;
import activities.expense.expensedetails.ExpenseDetailsActivity;
import activities.organization.CreateOrganization;
import activities.purchaserequest.CreatePurchaseRequestActivity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.gps.DashboardFragment;

/** Click listener shared by several screens; caseId selects the handler and target is its owner. */
public final class SwitchClickListener implements View.OnClickListener {
    /**
     * Cast according to caseId; a wrong pairing throws ClassCastException at click time, not at
     * construction.
     */
    public final Object target;
    public final int caseId;

    public SwitchClickListener(int i, Object obj) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        EditText editText;
        Editable editable = null;
        Object obj = this.target;
        switch (this.caseId) {
            case 1:
                int i2 = ExpenseDetailsActivity.DEFAULT_FLAG;
                ExpenseDetailsActivity expenseDetailsActivity = (ExpenseDetailsActivity) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expenseDetailsActivity, "this$0");
                expenseDetailsActivity.openSplitExpense();
                return;
            case 3:
                int i4 = CreatePurchaseRequestActivity.DEFAULT_VALUE;
                CreatePurchaseRequestActivity createPurchaseRequestActivity = (CreatePurchaseRequestActivity) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createPurchaseRequestActivity, "this$0");
                createPurchaseRequestActivity.showListSelector(1037);
                return;
            // Every caseId other than 1 and 3 lands here, so target must be a DashboardFragment for
            // any such caseId.
            default:
                DashboardFragment dashboardFragment = (DashboardFragment) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                // The action string and extra key are the platform's
                // Settings.ACTION_APP_NOTIFICATION_SETTINGS and Settings.EXTRA_APP_PACKAGE values,
                // so the page shown is this package's notification settings.
                Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", dashboardFragment.requireContext().getPackageName());
                // Launching through the fragment's resultLauncher routes the return from settings
                // back to the fragment.
                dashboardFragment.resultLauncher.launch(intent);
                return;
        }
    }
}
