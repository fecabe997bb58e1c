package ui.binding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import views.textViewUtils.RobotoMediumTextView;
import views.textViewUtils.RobotoRegularTextView;

import header.HeaderBinding;

import app.binding.ToolbarBinding;

/**
 * Holds the main screen's views, including the nested toolbar and header bindings.
 */
public final class MainBinding {
    public final LinearLayout rootLayout;
    public final ToolbarBinding toolbarBinding;
    public final AppCompatImageView backButton;
    public final AppCompatImageView menuButton;
    public final LinearLayout tabsContainer;
    public final RobotoMediumTextView titleView;
    public final HeaderBinding headerBinding;
    public final AppCompatImageView searchButton;
    public final LinearLayout filterContainer;
    public final RobotoMediumTextView countView;
    public final RobotoRegularTextView emptyView;
    public final TabLayout tabLayout;
    public final ViewPager2 pager;

    /**
     * The CoordinatorLayout argument is accepted but never stored. Callers must keep the remaining
     * arguments in this order, because several share a type and a swap would still compile.
     */
    public MainBinding(LinearLayout linearLayout, ToolbarBinding toolbarBinding, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, LinearLayout linearLayout2, RobotoMediumTextView robotoMediumTextView, HeaderBinding headerBinding, CoordinatorLayout coordinatorLayout, AppCompatImageView appCompatImageView3, LinearLayout linearLayout3, RobotoMediumTextView robotoMediumTextView3, RobotoRegularTextView robotoRegularTextView, TabLayout tabLayout2, ViewPager2 viewPager2) {
        this.rootLayout = linearLayout;
        this.toolbarBinding = toolbarBinding;
        this.backButton = appCompatImageView;
        this.menuButton = appCompatImageView2;
        this.tabsContainer = linearLayout2;
        this.titleView = robotoMediumTextView;
        this.headerBinding = headerBinding;
        this.searchButton = appCompatImageView3;
        this.filterContainer = linearLayout3;
        this.countView = robotoMediumTextView3;
        this.emptyView = robotoRegularTextView;
        this.tabLayout = tabLayout2;
        this.pager = viewPager2;
    }
}
