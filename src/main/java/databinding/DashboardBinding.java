package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.mikephil.charting.charts.PieChart;
import com.zoho.expense.R;

/**
 * Binding of the dashboard_fragment layout: the home dashboard: quick-create tiles, the summary cards, recent reports, the ongoing trip, the spending chart and the support links.
 */
public final class DashboardBinding implements ViewBinding {
    public final LinearLayout root;
    public final View approvalsLoadingView;
    public final LinearLayout approvalsPendingCard;
    public final TextView approvalsPendingCount;
    public final LinearLayout approvalsView;
    public final TextView chatSupport;
    public final TextView mailSupport;
    public final NotificationPermissionBannerBinding notificationPermissionBanner;
    public final OngoingTripCardBinding ongoingTrip;
    public final ImageView ongoingTripIcon;
    public final TextView ongoingTripsLabel;
    public final PendingApprovalSummaryBinding pendingApprovalSummaryView;
    public final LinearLayout qcAdvance;
    public final LinearLayout qcDratania;
    public final LinearLayout qcExpense;
    public final LinearLayout qcGps;
    public final LinearLayout qcMileage;
    public final LinearLayout qcReport;
    public final LinearLayout qcTrip;
    public final LinearLayout qcViewAll;
    public final ImageView recentReportIcon;
    public final TextView recentReportsLabel;
    public final LinearLayout recentReportsList;
    public final ImageView spendingOverview;
    public final PieChart spendingOverviewChart;
    public final View spendingOverviewChartLoadingView;
    public final TextView spendingOverviewLabel;
    public final LinearLayout spendingOverviewList;
    public final View spentOverviewEmptyView;
    public final LinearLayout supportLayout;
    public final ComposeView trackingBanner;
    public final TrialExpiryBannerBinding trialExpiryBanner;
    public final LinearLayout unreportedExpensesCard;
    public final TextView unreportedExpensesCount;
    public final View unreportedExpensesLoadingView;
    public final LinearLayout unreportedExpensesView;
    public final LinearLayout unsubmittedReportsCard;
    public final TextView unsubmittedReportsCount;
    public final View unsubmittedReportsLoadingView;
    public final LinearLayout unsubmittedReportsView;
    public final TextView viewAll;
    public final ImageView viewAllIcon;
    public final ImageView viewAllReports;
    public final ImageView viewAllTrips;

    private DashboardBinding(View rootView) {
        root = (LinearLayout) rootView;
        approvalsLoadingView = find(rootView, R.id.approvals_loading_view);
        approvalsPendingCard = find(rootView, R.id.approvals_pending_card);
        approvalsPendingCount = find(rootView, R.id.approvals_pending_count);
        approvalsView = find(rootView, R.id.approvals_view);
        chatSupport = find(rootView, R.id.chat_support);
        mailSupport = find(rootView, R.id.mail_support);
        notificationPermissionBanner = NotificationPermissionBannerBinding.bind(find(rootView, R.id.notification_permission_banner));
        ongoingTrip = OngoingTripCardBinding.bind(find(rootView, R.id.ongoing_trip));
        ongoingTripIcon = find(rootView, R.id.ongoing_trip_icon);
        ongoingTripsLabel = find(rootView, R.id.ongoing_trips_label);
        pendingApprovalSummaryView = PendingApprovalSummaryBinding.bind(find(rootView, R.id.pending_approval_summary_view));
        qcAdvance = find(rootView, R.id.qc_advance);
        qcDratania = find(rootView, R.id.qc_dratania);
        qcExpense = find(rootView, R.id.qc_expense);
        qcGps = find(rootView, R.id.qc_gps);
        qcMileage = find(rootView, R.id.qc_mileage);
        qcReport = find(rootView, R.id.qc_report);
        qcTrip = find(rootView, R.id.qc_trip);
        qcViewAll = find(rootView, R.id.qc_view_all);
        recentReportIcon = find(rootView, R.id.recent_report_icon);
        recentReportsLabel = find(rootView, R.id.recent_reports_label);
        recentReportsList = find(rootView, R.id.recent_reports_list);
        spendingOverview = find(rootView, R.id.spending_overview);
        spendingOverviewChart = find(rootView, R.id.spending_overview_chart);
        spendingOverviewChartLoadingView = find(rootView, R.id.spending_overview_chart_loading_view);
        spendingOverviewLabel = find(rootView, R.id.spending_overview_label);
        spendingOverviewList = find(rootView, R.id.spending_overview_list);
        spentOverviewEmptyView = find(rootView, R.id.spent_overview_empty_view);
        supportLayout = find(rootView, R.id.support_layout);
        trackingBanner = find(rootView, R.id.tracking_banner);
        trialExpiryBanner = TrialExpiryBannerBinding.bind(find(rootView, R.id.trial_expiry_banner));
        unreportedExpensesCard = find(rootView, R.id.unreported_expenses_card);
        unreportedExpensesCount = find(rootView, R.id.unreported_expenses_count);
        unreportedExpensesLoadingView = find(rootView, R.id.unreported_expenses_loading_view);
        unreportedExpensesView = find(rootView, R.id.unreported_expenses_view);
        unsubmittedReportsCard = find(rootView, R.id.unsubmitted_reports_card);
        unsubmittedReportsCount = find(rootView, R.id.unsubmitted_reports_count);
        unsubmittedReportsLoadingView = find(rootView, R.id.unsubmitted_reports_loading_view);
        unsubmittedReportsView = find(rootView, R.id.unsubmitted_reports_view);
        viewAll = find(rootView, R.id.view_all);
        viewAllIcon = find(rootView, R.id.view_all_icon);
        viewAllReports = find(rootView, R.id.view_all_reports);
        viewAllTrips = find(rootView, R.id.view_all_trips);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static DashboardBinding bind(View rootView) {
        return new DashboardBinding(rootView);
    }

    public static DashboardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DashboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.dashboard_fragment, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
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
