/*
 * Holds references to a tabbed screen's views, including the toolbar binding, image buttons, text
 * views, a progress bar, linear containers, a coordinator layout, and a TabLayout paired with a
 * ViewPager2. Some fields are a second name for a view another field already holds. A change made
 * through one name therefore shows through the other.
 */
package ui.binding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import views.textViewUtils.RobotoMediumTextView;
import views.textViewUtils.RobotoRegularTextView;

import progress.ProgressBarBinding;

import app.binding.ToolbarBinding;

public final class MainBinding {
    public final LinearLayout rootLayout;
    public final ToolbarBinding toolbarBinding;
    public final AppCompatImageView backButton;
    public final AppCompatImageView menuButton;
    public final LinearLayout tabsContainer;
    public final RobotoMediumTextView titleView;
    public final ProgressBarBinding progressBar;
    // The names the record screen reads them by: the primary action row and the overflow button.
    public final LinearLayout headerBinding;
    public final AppCompatImageView moreButton;
    public final CoordinatorLayout coordinatorLayout;
    public final AppCompatImageView searchButton;
    public final LinearLayout filterContainer;
    public final RobotoMediumTextView countView;
    public final RobotoRegularTextView emptyView;
    public final TabLayout tabLayout;
    public final ViewPager2 pager;

    /**
     * Callers must keep the remaining
     * arguments in this order, because several share a type and a swap would still compile.
     */
    public MainBinding(LinearLayout linearLayout, ToolbarBinding toolbarBinding, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, LinearLayout linearLayout2, RobotoMediumTextView robotoMediumTextView, ProgressBarBinding progressBarBinding, CoordinatorLayout coordinatorLayout, AppCompatImageView appCompatImageView3, LinearLayout linearLayout3, RobotoMediumTextView robotoMediumTextView3, RobotoRegularTextView robotoRegularTextView, TabLayout tabLayout2, ViewPager2 viewPager2) {
        // The first eight arguments fill rootLayout, toolbarBinding, backButton, menuButton,
        // tabsContainer, titleView, progressBar and coordinatorLayout by position.
        this.rootLayout = linearLayout;
        this.toolbarBinding = toolbarBinding;
        this.backButton = appCompatImageView;
        this.menuButton = appCompatImageView2;
        this.tabsContainer = linearLayout2;
        this.titleView = robotoMediumTextView;
        this.progressBar = progressBarBinding;
        // headerBinding is the same LinearLayout as tabsContainer, the fifth argument, so hiding
        // it through either name hides both.
        this.headerBinding = linearLayout2;
        // moreButton is the same view as backButton, the third argument. A click listener set
        // through either name replaces one set through the other.
        this.moreButton = appCompatImageView;
        this.coordinatorLayout = coordinatorLayout;
        // The ninth to fourteenth arguments fill searchButton, filterContainer, countView,
        // emptyView, tabLayout and pager in that order.
        this.searchButton = appCompatImageView3;
        this.filterContainer = linearLayout3;
        this.countView = robotoMediumTextView3;
        this.emptyView = robotoRegularTextView;
        this.tabLayout = tabLayout2;
        this.pager = viewPager2;
    }
}
