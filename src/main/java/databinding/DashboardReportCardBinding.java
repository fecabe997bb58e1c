package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.expense.R;

/**
 * Binding of the dashboard_report_card layout: one recent report on the dashboard: name, number, amount and status with their loading placeholders, and the empty view with the new-report button.
 */
public final class DashboardReportCardBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout amountLayout;
    public final View amountLoadingView;
    public final TextView createReportButton;
    public final LinearLayout emptyView;
    public final View nameLoadingView;
    public final View numberLoadingView;
    public final TextView reportAmount;
    public final LinearLayout reportInfoLayout;
    public final TextView reportName;
    public final TextView reportNumber;
    public final TextView reportStatus;
    public final LinearLayout reportView;

    private DashboardReportCardBinding(View rootView) {
        root = (LinearLayout) rootView;
        amountLayout = find(rootView, R.id.amount_layout);
        amountLoadingView = find(rootView, R.id.amount_loading_view);
        createReportButton = find(rootView, R.id.create_report_button);
        emptyView = find(rootView, R.id.empty_view);
        nameLoadingView = find(rootView, R.id.name_loading_view);
        numberLoadingView = find(rootView, R.id.number_loading_view);
        reportAmount = find(rootView, R.id.report_amount);
        reportInfoLayout = find(rootView, R.id.report_info_layout);
        reportName = find(rootView, R.id.report_name);
        reportNumber = find(rootView, R.id.report_number);
        reportStatus = find(rootView, R.id.report_status);
        reportView = find(rootView, R.id.report_view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static DashboardReportCardBinding bind(View rootView) {
        return new DashboardReportCardBinding(rootView);
    }

    public static DashboardReportCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DashboardReportCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.dashboard_report_card, parent, false);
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
