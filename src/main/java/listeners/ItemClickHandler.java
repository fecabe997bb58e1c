/*
 * Handles a tap on a row of the expense screen's selection list according to the screen's
 * adapterMode. Mode 1003 passes the chosen category's id to onCategorySelected. Mode 1011 attaches
 * the chosen report to the expense record by copying its report, currency, claim type and policy
 * fields, logs an analytics event, reloads report details, and re-syncs the record when the policy
 * changed for a single-policy user. A tap on a null or disabled row does nothing, and every other
 * tap ends with resetReportForm.
 */
package listeners;

import activities.expense.baseexpense.BaseRecordExpense;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import app.common.ExpenseUtil;
import kotlin.jvm.internal.Intrinsics;

import zennonix.analytics.EventTracker;

import clientapi.expenses.ExpensePreferences;

import com.zoho.expense.R;
import com.zoho.finance.common.BaseAppDelegate;

import java.util.ArrayList;

import json.AppLogger;

import model.ExpenseReport.ExpenseReportDetails;
import model.settings.ExpenseCategory;

public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    public final BaseRecordExpense expense;
    public final BaseRecordExpense.ListArrayAdapter listHolder;

    public ItemClickHandler(BaseRecordExpense expense, BaseRecordExpense.ListArrayAdapter listHolder) {
        this.expense = expense;
        this.listHolder = listHolder;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        BaseRecordExpense expense = this.expense;
        BaseRecordExpense.ListArrayAdapter listArrayAdapter = listHolder;
        Intrinsics.checkNotNullParameter(expense, "this$0");
        Intrinsics.checkNotNullParameter(listArrayAdapter, "this$1");
        // A null or disabled row returns before the form reset at the end.
        if (view == null || !view.isEnabled()) {
            return;
        }
        int i = expense.adapterMode;
        ArrayList arrayList = listArrayAdapter.filteredListItems;
        // A null list throws an uninitialized-property exception naming filteredListItems instead
        // of a plain NullPointerException.
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filteredListItems");
            throw null;
        }
        Object obj = arrayList.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        if (i == 1003) {
            expense.onCategorySelected(String.valueOf(((ExpenseCategory) obj).getCategory_id()));
        } else if (i == 1011) {
            ExpenseReportDetails expenseReportDetails = (ExpenseReportDetails) obj;
            String policy_id = expenseReportDetails.getPolicy_id();
            ArrayList<ExpensePreferences> expensePreferences = expense.getState().getExpensePreferences(policy_id);
            ExpenseRecord expenseRecord = expense.getState().expense;
            boolean areEqual = Intrinsics.areEqual(expenseRecord != null ? expenseRecord.policyId : null, policy_id);
            // The tap is refused only when all three conditions hold: the report's policy differs
            // from the record's, no preferences exist for that policy, and there is no network.
            // For example, a report with the same policy proceeds even offline.
            if (!areEqual && expensePreferences.size() <= 0 && !ExpenseUtil.isNetworkConnected(expense)) {
                // 0 is Toast.LENGTH_SHORT, and the form is still reset afterwards.
                Toast.makeText(expense, expense.requireResources().getString(R.string.need_internet_perform_action), 0).show();
            } else {
                ExpenseRecord expenseRecord2 = expense.getState().expense;
                // The policy match is captured before policyId is overwritten below, so it
                // compares against the old policy.
                boolean areEqual2 = Intrinsics.areEqual(expenseRecord2 != null ? expenseRecord2.policyId : null, policy_id);
                ExpenseRecord expenseRecord3 = expense.getState().expense;
                // A record already tied to a report has its fields reset before the new report's
                // values are copied in.
                if (!TextUtils.isEmpty(expenseRecord3 != null ? expenseRecord3.reportId : null)) {
                    expense.resetRecordFields();
                }
                ExpenseRecord expenseRecord4 = expense.getState().expense;
                if (expenseRecord4 != null) {
                    // Each copy is skipped when the state holds no expense record.
                    expenseRecord4.reportId = expenseReportDetails.getReport_id();
                }
                ExpenseRecord expenseRecord5 = expense.getState().expense;
                if (expenseRecord5 != null) {
                    expenseRecord5.reportName = expenseReportDetails.getReport_name();
                }
                ExpenseRecord expenseRecord6 = expense.getState().expense;
                if (expenseRecord6 != null) {
                    expenseRecord6.reportCurrencyId = expenseReportDetails.getReport_policy_currency_id();
                }
                ExpenseRecord expenseRecord7 = expense.getState().expense;
                if (expenseRecord7 != null) {
                    expenseRecord7.reportCurrencyCode = expenseReportDetails.getReport_policy_currency_code();
                }
                ExpenseRecord expenseRecord8 = expense.getState().expense;
                if (expenseRecord8 != null) {
                    expenseRecord8.claimTypeId = expenseReportDetails.getClaim_type_id();
                }
                ExpenseRecord expenseRecord9 = expense.getState().expense;
                if (expenseRecord9 != null) {
                    expenseRecord9.policyId = expenseReportDetails.getPolicy_id();
                }
                // Analytics failures are caught, so they never stop the selection from completing.
                try {
                    AppLogger appLogger = BaseAppDelegate.logger;
                    BaseAppDelegate instanceOrNull2 = BaseAppDelegate.AppDelegateHolder.getInstanceOrNull();
                    if (instanceOrNull2 != null && instanceOrNull2.diagnosticsEnabled) {
                        EventTracker.trackEventWithGroup("report_added_from_record_expense-WhatsNext", null);
                    }
                } catch (Exception e) {
                    e.getMessage();
                    AppLogger appLogger2 = BaseAppDelegate.logger;
                    BaseAppDelegate.AppDelegateHolder.getInstanceOrNull();
                }
                expense.loadReportDetails();
                // A changed policy for a user without multiple policies marks the screen as
                // editing and then calls syncRecordData.
                if (!areEqual2 && !expense.isMultiPolicyUser()) {
                    expense.isEditing = true;
                    BaseRecordExpense.syncRecordData(expense, false, true, 1);
                }
            }
        }
        expense.resetReportForm();
    }
}
