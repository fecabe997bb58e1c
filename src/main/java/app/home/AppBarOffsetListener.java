/*
 * Keeps the home screen's bottom navigation in step with the app bar. Collapsing the bar hides the
 * navigation, and expanding it shows the navigation again unless the assistant tab is selected.
 */
package app.home;

import com.google.android.material.appbar.AppBarLayout;
import com.zoho.expense.R;

import kotlin.jvm.internal.Intrinsics;
import receipt.AppBarStateListener;

public final class AppBarOffsetListener extends AppBarStateListener {
    public final HomeFragment fragment;

    public AppBarOffsetListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
        this.state = AppBarStateListener.State.IDLE;
    }

    @Override // receipt.AppBarStateListener
    public final void onStateChanged(AppBarLayout appBarLayout, AppBarStateListener.State state) {
        Intrinsics.checkNotNullParameter(appBarLayout, "appBarLayout");
        AppBarStateListener.State state2 = AppBarStateListener.State.COLLAPSED;
        HomeFragment homeFragment = this.fragment;
        // Only COLLAPSED and EXPANDED act; any other state, such as IDLE, leaves the navigation's
        // visibility as it was.
        if (state == state2) {
            homeFragment.getMBinding().homeBottomNavigation.setVisibility(8);
        } else if (state == AppBarStateListener.State.EXPANDED && homeFragment.getSelectedNavId() != R.id.nav_zia_assistant) {
            // The navigation is not shown on the assistant tab, so expanding the bar there keeps
            // it hidden.
            homeFragment.getMBinding().homeBottomNavigation.setVisibility(0);
        }
    }
}
