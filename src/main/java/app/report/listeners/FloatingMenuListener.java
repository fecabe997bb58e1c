/*
 * Keeps a spacer view in step with the floating action menu on the report details screen: shown
 * while the menu is expanded, removed from layout while it is collapsed.
 */
package app.report.listeners;

import activities.report.ReportDetails;

import com.getbase.floatingactionbutton.FloatingActionsMenu;

import app.binding.MainScreenBinding;
import kotlin.jvm.internal.Intrinsics;

public final class FloatingMenuListener implements FloatingActionsMenu.OnFloatingActionsMenuUpdateListener {
    public final ReportDetails activity;

    public FloatingMenuListener(ReportDetails reportDetails) {
        this.activity = reportDetails;
    }

    @Override // com.getbase.floatingactionbutton.FloatingActionsMenu.OnFloatingActionsMenuUpdateListener
    public final void onMenuCollapsed() {
        MainScreenBinding mainScreenBinding = this.activity.mBinding;
        if (mainScreenBinding != null) {
            // 8 is View.GONE, so the spacer takes no space once the menu closes; 0 in the expanded
            // callback is View.VISIBLE.
            mainScreenBinding.spacerView.setVisibility(8);
        } else {
            // When the activity's binding is still null, Kotlin's helper throws for the
            // uninitialized mBinding property, so this callback must not fire before the binding
            // is set.
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    @Override // com.getbase.floatingactionbutton.FloatingActionsMenu.OnFloatingActionsMenuUpdateListener
    public final void onMenuExpanded() {
        MainScreenBinding mainScreenBinding = this.activity.mBinding;
        if (mainScreenBinding != null) {
            mainScreenBinding.spacerView.setVisibility(0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }
}
