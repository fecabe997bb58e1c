/*
 * Opens the list of expenses behind one audit insight when its row is tapped. The click handler
 * reads the insight's display message and expense id list, asks the violations activity to turn
 * those ids into expense records, and hands the message and records to the activity's
 * showExpenses.
 */
package app.report.listeners;

import activities.report.ReportViolationsActivity;

import android.view.View;

import listeners.ExpenseRecord;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import model.ExpenseReport.AuditInsight;

public final class AuditInsightClickListener implements View.OnClickListener {
    public final ReportViolationsActivity activity;
    public final AuditInsight insight;

    public AuditInsightClickListener(ReportViolationsActivity reportViolationsActivity, AuditInsight auditInsight) {
        this.activity = reportViolationsActivity;
        this.insight = auditInsight;
    }

    @Override
    public final void onClick(View view) {
        int i = ReportViolationsActivity.DEFAULT_TAB;
        ReportViolationsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AuditInsight auditInsight = this.insight;
        String display_message = auditInsight.getDisplay_message();
        ArrayList<String> expense_ids = auditInsight.getExpense_ids();
        // Throws NullPointerException if the insight has no expense id list, so only insights that
        // carry ids can be shown through this listener.
        Intrinsics.checkNotNull(expense_ids);
        ArrayList<ExpenseRecord> expensesByIds = activity.getExpensesByIds(expense_ids);
        auditInsight.getAudit_id();
        activity.showExpenses(display_message, expensesByIds);
    }
}
