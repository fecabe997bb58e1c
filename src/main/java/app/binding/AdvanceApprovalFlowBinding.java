package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.expense.R;
import views.textViewUtils.RobotoRegularTextView;

/**
 * The approver card of the advance payment details (layout advance_approval_flow): status, approver or none, more approvers. Written from its caller.
 */
public final class AdvanceApprovalFlowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout approvalFlowLayout;
    @NonNull
    public final RobotoRegularTextView approvalStatusLabel;
    @NonNull
    public final LinearLayout approverDetailsLayout;
    @NonNull
    public final RobotoRegularTextView approverName;
    @NonNull
    public final RobotoRegularTextView approverEmail;
    @NonNull
    public final ImageView approverPhoto;
    @NonNull
    public final RobotoRegularTextView noApproverView;
    @NonNull
    public final RobotoRegularTextView moreApproversView;

    public AdvanceApprovalFlowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout approvalFlowLayout, @NonNull RobotoRegularTextView approvalStatusLabel, @NonNull LinearLayout approverDetailsLayout, @NonNull RobotoRegularTextView approverName, @NonNull RobotoRegularTextView approverEmail, @NonNull ImageView approverPhoto, @NonNull RobotoRegularTextView noApproverView, @NonNull RobotoRegularTextView moreApproversView) {
        this.rootView = rootView;
        this.approvalFlowLayout = approvalFlowLayout;
        this.approvalStatusLabel = approvalStatusLabel;
        this.approverDetailsLayout = approverDetailsLayout;
        this.approverName = approverName;
        this.approverEmail = approverEmail;
        this.approverPhoto = approverPhoto;
        this.noApproverView = noApproverView;
        this.moreApproversView = moreApproversView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdvanceApprovalFlowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdvanceApprovalFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.advance_approval_flow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdvanceApprovalFlowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.approval_flow_layout;
            LinearLayout approvalFlowLayout = ViewBindings.findChildViewById(rootView, id);
            if (approvalFlowLayout == null) {
                break missingId;
            }
            id = R.id.approval_status_label;
            RobotoRegularTextView approvalStatusLabel = ViewBindings.findChildViewById(rootView, id);
            if (approvalStatusLabel == null) {
                break missingId;
            }
            id = R.id.approver_details_layout;
            LinearLayout approverDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (approverDetailsLayout == null) {
                break missingId;
            }
            id = R.id.approver_name;
            RobotoRegularTextView approverName = ViewBindings.findChildViewById(rootView, id);
            if (approverName == null) {
                break missingId;
            }
            id = R.id.approver_email;
            RobotoRegularTextView approverEmail = ViewBindings.findChildViewById(rootView, id);
            if (approverEmail == null) {
                break missingId;
            }
            id = R.id.approver_photo;
            ImageView approverPhoto = ViewBindings.findChildViewById(rootView, id);
            if (approverPhoto == null) {
                break missingId;
            }
            id = R.id.no_approver_view;
            RobotoRegularTextView noApproverView = ViewBindings.findChildViewById(rootView, id);
            if (noApproverView == null) {
                break missingId;
            }
            id = R.id.more_approvers_view;
            RobotoRegularTextView moreApproversView = ViewBindings.findChildViewById(rootView, id);
            if (moreApproversView == null) {
                break missingId;
            }
            return new AdvanceApprovalFlowBinding((LinearLayout) rootView, approvalFlowLayout, approvalStatusLabel, approverDetailsLayout, approverName, approverEmail, approverPhoto, noApproverView, moreApproversView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
