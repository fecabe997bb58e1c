/*
 * Opens the split-editing screen for one split of the list. The intent carries the split at the
 * stored position, its index, flags for the tax and billable fields, the parent amount and, for
 * one split type, a custom field id. The activity is started for result with request code 5.
 */
package app.ui.listeners;

import activities.expense.splitexpense.AddSplitExpenseActivity;
import activities.expense.splitexpense.SplitExpenseActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.common.ExpenseUtil;

import java.util.ArrayList;

import listeners.ExpenseRecord;

public final class EditSplitExpenseClickListener implements View.OnClickListener {
    public final SplitExpenseActivity activity;
    public final int position;

    public EditSplitExpenseClickListener(SplitExpenseActivity splitExpenseActivity, int i) {
        this.activity = splitExpenseActivity;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        SplitExpenseActivity splitExpenseActivity = this.activity;
        Intent intent = new Intent(splitExpenseActivity, AddSplitExpenseActivity.class);
        ArrayList<ExpenseRecord> list = splitExpenseActivity.mPstr.getExpenses();
        // The position is fixed when the listener is built, so it must still match the list when
        // the click arrives.
        int position = this.position;
        intent.putExtra("expense_details", list.get(position));
        intent.putExtra("index", position);
        ExpenseFormPresenter presenter = splitExpenseActivity.mPstr;
        String edition = presenter.getOrgVersion();
        SharedPreferences preferences = presenter.getPreferences();
        boolean z = false;
        // The tax flag is true only when three conditions hold: tax is enabled for the
        // organisation version and the "is_tax_registered" preference, the "tax" custom field is
        // enabled, and at least one tax exists.
        if (ExpenseUtil.isTaxEnabled(edition, preferences.getBoolean("is_tax_registered", false))) {
            if (splitExpenseActivity.mPstr.hasEnabledCustomField("tax")) {
                if (splitExpenseActivity.mPstr.getTaxes().size() > 0) {
                    z = true;
                }
            }
        }
        intent.putExtra("tax", z);
        // Only split type 2 (by field, kept in pageOffset) passes the picked field's id.
        if (splitExpenseActivity.mPstr.getPageOffset() == 2) {
            intent.putExtra("customfield_id", splitExpenseActivity.getExpenseDetails());
        }
        intent.putExtra("is_billable", splitExpenseActivity.mPstr.hasEnabledCustomField("is_billable"));
        ExpenseRecord expense = splitExpenseActivity.mPstr.getExpense();
        // Passes the parent expense's amount, or null when no parent expense is loaded.
        intent.putExtra("amount", expense != null ? expense.amount : null);
        splitExpenseActivity.startActivityForResult(intent, 5);
    }
}
