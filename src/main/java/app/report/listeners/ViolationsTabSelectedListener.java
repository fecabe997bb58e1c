/*
 * Switches the violations screen between report-level and expense-level violations as tabs are
 * selected: position 0 calls showReportViolations and any other position calls
 * showExpenseViolations.
 */
package app.report.listeners;

import activities.report.ReportViolationsActivity;

import com.google.android.material.tabs.TabLayout;

public final class ViolationsTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final ReportViolationsActivity activity;

    public ViolationsTabSelectedListener(ReportViolationsActivity reportViolationsActivity) {
        this.activity = reportViolationsActivity;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // A null tab is ignored, so such a selection changes nothing; reselect and unselect never
        // change the view.
        if (tab != null) {
            int i = tab.getPosition();
            ReportViolationsActivity reportViolationsActivity = this.activity;
            if (i == 0) {
                int i2 = ReportViolationsActivity.DEFAULT_TAB;
                reportViolationsActivity.showReportViolations();
            } else {
                int i3 = ReportViolationsActivity.DEFAULT_TAB;
                reportViolationsActivity.showExpenseViolations();
            }
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
