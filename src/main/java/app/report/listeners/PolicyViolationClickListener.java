/*
 * Shows the expenses that break one policy when its row is tapped, by resolving the violation's
 * expense ids into records through the violations activity and passing them with the violation's
 * display message to showExpenses.
 */
package app.report.listeners;

import activities.report.ReportViolationsActivity;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import model.settings.PolicyViolations;

public final class PolicyViolationClickListener implements View.OnClickListener {
    public final ReportViolationsActivity activity;
    public final PolicyViolations violations;

    public PolicyViolationClickListener(ReportViolationsActivity reportViolationsActivity, PolicyViolations policyViolations) {
        this.activity = reportViolationsActivity;
        this.violations = policyViolations;
    }

    @Override
    public final void onClick(View view) {
        int i = ReportViolationsActivity.DEFAULT_TAB;
        ReportViolationsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        PolicyViolations policyViolations = this.violations;
        String display_message = policyViolations.getDisplay_message();
        ArrayList<String> expenseIDs = policyViolations.getExpenseIDs();
        // A violation with a null id list throws NullPointerException here instead of showing an
        // empty list.
        Intrinsics.checkNotNull(expenseIDs);
        activity.showExpenses(display_message, activity.getExpensesByIds(expenseIDs));
    }
}
