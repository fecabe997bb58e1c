/*
 * Shows the trip creation screen's menu overlay while the floating action menu is expanded and
 * hides it when the menu collapses. Both callbacks read the activity's binding and throw if it has
 * not been set.
 */
package app.trip.listener;

import com.getbase.floatingactionbutton.FloatingActionsMenu;

import activities.trip.create.TripCreateActivity;
import app.binding.FabMenuBinding;
import kotlin.jvm.internal.Intrinsics;

public final class MenuVisibilityListener implements FloatingActionsMenu.OnFloatingActionsMenuUpdateListener {
    public final TripCreateActivity activity;

    public MenuVisibilityListener(TripCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMenuCollapsed() {
        FabMenuBinding fabMenuBinding = this.activity.binding;
        if (fabMenuBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // 8 is View.GONE, so the overlay takes no layout space while collapsed.
        fabMenuBinding.menuOverlay.setVisibility(8);
    }

    @Override
    public final void onMenuExpanded() {
        FabMenuBinding fabMenuBinding = this.activity.binding;
        if (fabMenuBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // 0 is View.VISIBLE.
        fabMenuBinding.menuOverlay.setVisibility(0);
    }
}
