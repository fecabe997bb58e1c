/*
 * Handles the action on an approval snackbar: it tells the report details screen the report was
 * approved, dismisses the snackbar, and makes the tab content and bottom divider visible again.
 */
package app.report.listeners;

import activities.report.ReportDetails;

import android.view.View;

import app.binding.MainScreenBinding;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.internal.Intrinsics;

public final class SnackbarClickListener implements View.OnClickListener {
    public final ReportDetails activity;
    public final Snackbar snackbar;

    public SnackbarClickListener(ReportDetails reportDetails, Snackbar snackbar) {
        this.activity = reportDetails;
        this.snackbar = snackbar;
    }

    @Override
    public final void onClick(View view) {
        int i = ReportDetails.REQUEST_CODE;
        ReportDetails activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        BaseTransientBottomBar snackbar = this.snackbar;
        Intrinsics.checkNotNullParameter(snackbar, "$snackbar");
        // onReportApproved runs before the snackbar is dismissed, and both run before the mBinding
        // check, so a null binding throws only after those two steps.
        activity.onReportApproved();
        snackbar.dismiss();
        MainScreenBinding mainScreenBinding = activity.mBinding;
        if (mainScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        View view2 = mainScreenBinding.tabContentBinding.content;
        // The content view may be null and is then skipped, while the divider has no such guard; 0
        // is View.VISIBLE.
        if (view2 != null) {
            view2.setVisibility(0);
        }
        MainScreenBinding mainScreenBinding2 = activity.mBinding;
        if (mainScreenBinding2 != null) {
            mainScreenBinding2.bottomDivider.setVisibility(0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }
}
