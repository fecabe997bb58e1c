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
 * Binding of the pending_approval_summary layout: the dashboard's pending approvals: one card each for reports, trips and advances with its count and loading view.
 */
public final class PendingApprovalSummaryBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout approvalPendingAdvanceCardview;
    public final TextView approvalPendingAdvanceCount;
    public final View approvalPendingAdvanceLoadingView;
    public final LinearLayout approvalPendingReportCardview;
    public final TextView approvalPendingReportCount;
    public final View approvalPendingReportLoadingView;
    public final LinearLayout approvalPendingTripCardview;
    public final TextView approvalPendingTripCount;
    public final View approvalPendingTripLoadingView;

    private PendingApprovalSummaryBinding(View rootView) {
        root = (LinearLayout) rootView;
        approvalPendingAdvanceCardview = find(rootView, R.id.approval_pending_advance_cardview);
        approvalPendingAdvanceCount = find(rootView, R.id.approval_pending_advance_count);
        approvalPendingAdvanceLoadingView = find(rootView, R.id.approval_pending_advance_loading_view);
        approvalPendingReportCardview = find(rootView, R.id.approval_pending_report_cardview);
        approvalPendingReportCount = find(rootView, R.id.approval_pending_report_count);
        approvalPendingReportLoadingView = find(rootView, R.id.approval_pending_report_loading_view);
        approvalPendingTripCardview = find(rootView, R.id.approval_pending_trip_cardview);
        approvalPendingTripCount = find(rootView, R.id.approval_pending_trip_count);
        approvalPendingTripLoadingView = find(rootView, R.id.approval_pending_trip_loading_view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static PendingApprovalSummaryBinding bind(View rootView) {
        return new PendingApprovalSummaryBinding(rootView);
    }

    public static PendingApprovalSummaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PendingApprovalSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.pending_approval_summary, parent, false);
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
