/*
 * Adjusts the report details screen's floating action menu as tabs change. Selecting the first tab
 * asks the activity to refresh view visibility; any other tab collapses the menu and then hides
 * it. Reselect and unselect only check their argument.
 */
package app.report.listeners;

import activities.report.ReportDetails;

import com.google.android.material.tabs.TabLayout;

import app.binding.MainScreenBinding;
import extensions.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ReportDetailsTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final ReportDetails activity;

    public ReportDetailsTabSelectedListener(ReportDetails reportDetails) {
        this.activity = reportDetails;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        int i = tab.getPosition();
        ReportDetails activity = this.activity;
        if (i == 0) {
            int i2 = ReportDetails.REQUEST_CODE;
            activity.refreshBindingVisibility();
        } else {
            MainScreenBinding mainScreenBinding = activity.mBinding;
            if (mainScreenBinding != null) {
                // Collapsing before hiding leaves the menu closed, not just invisible, when
                // another tab takes over.
                mainScreenBinding.actionsMenu.collapse();
                mainScreenBinding = activity.mBinding;
                if (mainScreenBinding != null) {
                    ViewUtils.hide(mainScreenBinding.actionsMenu);
                    return;
                }
            }
            // Reached when mBinding is null on either read; Kotlin's helper throws for the
            // uninitialized property.
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
    }
}
