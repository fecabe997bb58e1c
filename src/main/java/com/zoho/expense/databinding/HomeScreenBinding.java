package com.zoho.expense.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zoho.expense.R;

/**
 * Binding of the home_screen layout: the app bar and toolbar, the swipe-to-refresh area that holds
 * the dashboard and list containers, the bottom navigation and the two floating buttons.
 */
public final class HomeScreenBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final AccountPrivacyBannerBinding accountPrivacyBanner;
    /** The in-app update banner (the install alert). */
    public final app.binding.InAppUpdateBinding.UpdateBanner banner;
    public final ComposeView autoMileageComposeView;
    public final FloatingActionButton captureReceiptFab;
    public final FrameLayout dashboardContainer;
    public final AppBarLayout homeAppBarLayout;
    public final BottomNavigationView homeBottomNavigation;
    public final FloatingActionButton homeFabMenu;
    public final View homeScreenOverlay;
    public final Toolbar homeScreenToolbar;
    public final ProgressBar progressBar;
    public final LinearLayout refreshView;
    public final SwipeRefreshLayout swiperefresh;
    public final TextView toolbarTitle;

    private HomeScreenBinding(View rootView) {
        root = (CoordinatorLayout) rootView;
        accountPrivacyBanner = AccountPrivacyBannerBinding.bind(find(rootView, R.id.account_privacy_banner));
        banner = new app.binding.InAppUpdateBinding.UpdateBanner(find(rootView, R.id.update_banner));
        autoMileageComposeView = find(rootView, R.id.auto_mileage_compose_view);
        captureReceiptFab = find(rootView, R.id.capture_receipt_fab);
        dashboardContainer = find(rootView, R.id.dashboard_container);
        homeAppBarLayout = find(rootView, R.id.home_app_bar_layout);
        homeBottomNavigation = find(rootView, R.id.home_bottom_navigation);
        homeFabMenu = find(rootView, R.id.home_fab_menu);
        homeScreenOverlay = find(rootView, R.id.home_screen_overlay);
        homeScreenToolbar = find(rootView, R.id.home_screen_toolbar);
        progressBar = find(rootView, R.id.progress_bar);
        refreshView = find(rootView, R.id.refresh_view);
        swiperefresh = find(rootView, R.id.swiperefresh);
        toolbarTitle = find(rootView, R.id.toolbar_title);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static HomeScreenBinding bind(View rootView) {
        return new HomeScreenBinding(rootView);
    }

    /** The view with this id under rootView; a missing one throws, naming the id. */
    static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
