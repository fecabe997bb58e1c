/*
 * Shows the expenses that fail one field validation when its row is tapped. The handler takes the
 * validation's display message and expense ids, lets the violations activity look the ids up as
 * expense records, and passes message and records to showExpenses.
 */
package app.report.listeners;

import activities.report.ReportViolationsActivity;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import model.ExpenseReport.ExpenseFieldValidation;

public final class ExpenseFieldClickListener implements View.OnClickListener {
    public final ReportViolationsActivity activity;
    public final ExpenseFieldValidation validation;

    public ExpenseFieldClickListener(ReportViolationsActivity reportViolationsActivity, ExpenseFieldValidation expenseFieldValidation) {
        this.activity = reportViolationsActivity;
        this.validation = expenseFieldValidation;
    }

    @Override
    public final void onClick(View view) {
        int i = ReportViolationsActivity.DEFAULT_TAB;
        ReportViolationsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ExpenseFieldValidation expenseFieldValidation = this.validation;
        String display_message = expenseFieldValidation.getDisplayMessage();
        ArrayList<String> expenseIDs = expenseFieldValidation.getExpenseIDs();
        // A null id list throws NullPointerException here, before any lookup or display runs.
        Intrinsics.checkNotNull(expenseIDs);
        activity.showExpenses(display_message, activity.getExpensesByIds(expenseIDs));
    }
}
