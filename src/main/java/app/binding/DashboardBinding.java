/*
 * Holds direct references to each view and nested section binding of the dashboard screen, rooted
 * at a NestedScrollView. Nothing is looked up here. The constructor copies its 44 arguments into
 * same-named final fields, so whoever builds it must already have found every view. Several
 * figures share one pattern of card, text, shimmer placeholder and layout, and four fields hold
 * nested bindings with views of their own.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.PieChart;

import views.textViewUtils.RobotoMediumTextView;
import views.textViewUtils.RobotoRegularTextView;

public final class DashboardBinding {
    public final NestedScrollView rootView;
    /**
     * amount, spent and unreported each come as a set of CardView, TextView, ShimmerFrameLayout
     * and RelativeLayout kept under the same prefix, so a change to how one figure is laid out
     * touches four fields.
     */
    public final ShimmerFrameLayout amountShimmer;
    public final CardView amountCard;
    public final TextView amountText;
    public final RelativeLayout amountLayout;
    public final AppCompatButton addButton;
    public final AppCompatButton approveButton;
    /**
     * actionsSection, chartSection and listSection are nested bindings whose own fields hold the
     * views of those parts; this class keeps only the holders.
     */
    public final DashboardActionsBinding actionsSection;
    public final DashboardChartBinding chartSection;
    public final ImageView chartIcon;
    public final RobotoMediumTextView chartTitle;
    public final DashboardListBinding listSection;
    public final LinearLayout expenseLayout;
    public final LinearLayout filterLayout;
    public final LinearLayout headerLayout;
    public final LinearLayout infoLayout;
    public final LinearLayout listLayout;
    public final LinearLayout menuLayout;
    public final LinearLayout optionsLayout;
    public final LinearLayout pendingLayout;
    public final ImageView pendingIcon;
    public final RobotoMediumTextView pendingTitle;
    public final LinearLayout pieChartLayout;
    public final ImageView pieChartIcon;
    /**
     * pieChart is the chart widget itself; pieChartLayout, pieChartIcon and pieChartShimmer are
     * stored as separate fields from chartIcon and chartTitle.
     */
    public final PieChart pieChart;
    public final ShimmerFrameLayout pieChartShimmer;
    public final LinearLayout recentLayout;
    public final LinearLayout reportsLayout;
    public final RobotoRegularTextView reportsText;
    public final RelativeLayout reportsHeader;
    /**
     * reportsComposeView is a ComposeView, which hosts Compose UI; that content is not reachable
     * through this binding's fields.
     */
    public final ComposeView reportsComposeView;
    /**
     * summaryRow is a SummaryRowBinding, giving access to that row's root and label.
     */
    public final SummaryRowBinding summaryRow;
    public final CardView spentCard;
    public final TextView spentText;
    public final ShimmerFrameLayout spentShimmer;
    public final RelativeLayout spentLayout;
    public final CardView unreportedCard;
    public final TextView unreportedText;
    public final ShimmerFrameLayout unreportedShimmer;
    public final RelativeLayout unreportedLayout;
    /**
     * viewAllText is declared with its fully qualified type name, which is the same
     * RobotoRegularTextView class imported above.
     */
    public final views.textViewUtils.RobotoRegularTextView viewAllText;
    public final ImageView viewAllIcon;
    public final ImageView warningIcon;
    public final ImageView welcomeIcon;

    /**
     * Parameters follow the field order, and many share a type, so passing two LinearLayouts the
     * other way round still compiles but stores each view in the wrong field.
     */
    public DashboardBinding(NestedScrollView rootView, ShimmerFrameLayout amountShimmer, CardView amountCard, TextView amountText, RelativeLayout amountLayout, AppCompatButton addButton, AppCompatButton approveButton, DashboardActionsBinding actionsSection, DashboardChartBinding chartSection, ImageView chartIcon, RobotoMediumTextView chartTitle, DashboardListBinding listSection, LinearLayout expenseLayout, LinearLayout filterLayout, LinearLayout headerLayout, LinearLayout infoLayout, LinearLayout listLayout, LinearLayout menuLayout, LinearLayout optionsLayout, LinearLayout pendingLayout, ImageView pendingIcon, RobotoMediumTextView pendingTitle, LinearLayout pieChartLayout, ImageView pieChartIcon, PieChart pieChart, ShimmerFrameLayout pieChartShimmer, LinearLayout recentLayout, LinearLayout reportsLayout, RobotoRegularTextView reportsText, RelativeLayout reportsHeader, ComposeView reportsComposeView, SummaryRowBinding summaryRow, CardView spentCard, TextView spentText, ShimmerFrameLayout spentShimmer, RelativeLayout spentLayout, CardView unreportedCard, TextView unreportedText, ShimmerFrameLayout unreportedShimmer, RelativeLayout unreportedLayout, views.textViewUtils.RobotoRegularTextView viewAllText, ImageView viewAllIcon, ImageView warningIcon, ImageView welcomeIcon) {
        this.rootView = rootView;
        this.amountShimmer = amountShimmer;
        this.amountCard = amountCard;
        this.amountText = amountText;
        this.amountLayout = amountLayout;
        this.addButton = addButton;
        this.approveButton = approveButton;
        this.actionsSection = actionsSection;
        this.chartSection = chartSection;
        this.chartIcon = chartIcon;
        this.chartTitle = chartTitle;
        this.listSection = listSection;
        this.expenseLayout = expenseLayout;
        this.filterLayout = filterLayout;
        this.headerLayout = headerLayout;
        this.infoLayout = infoLayout;
        this.listLayout = listLayout;
        this.menuLayout = menuLayout;
        this.optionsLayout = optionsLayout;
        this.pendingLayout = pendingLayout;
        this.pendingIcon = pendingIcon;
        this.pendingTitle = pendingTitle;
        this.pieChartLayout = pieChartLayout;
        this.pieChartIcon = pieChartIcon;
        this.pieChart = pieChart;
        this.pieChartShimmer = pieChartShimmer;
        this.recentLayout = recentLayout;
        this.reportsLayout = reportsLayout;
        this.reportsText = reportsText;
        this.reportsHeader = reportsHeader;
        this.reportsComposeView = reportsComposeView;
        this.summaryRow = summaryRow;
        this.spentCard = spentCard;
        this.spentText = spentText;
        this.spentShimmer = spentShimmer;
        this.spentLayout = spentLayout;
        this.unreportedCard = unreportedCard;
        this.unreportedText = unreportedText;
        this.unreportedShimmer = unreportedShimmer;
        this.unreportedLayout = unreportedLayout;
        this.viewAllText = viewAllText;
        this.viewAllIcon = viewAllIcon;
        this.warningIcon = warningIcon;
        this.welcomeIcon = welcomeIcon;
    }

}
