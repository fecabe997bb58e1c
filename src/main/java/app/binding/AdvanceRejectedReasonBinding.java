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
 * The rejection card of the advance payment details (layout advance_rejected_reason): who rejected it. Written from its caller.
 */
public final class AdvanceRejectedReasonBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout rejectedReasonLayout;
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

    public AdvanceRejectedReasonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rejectedReasonLayout, @NonNull LinearLayout approverDetailsLayout, @NonNull RobotoRegularTextView approverName, @NonNull RobotoRegularTextView approverEmail, @NonNull ImageView approverPhoto, @NonNull RobotoRegularTextView noApproverView) {
        this.rootView = rootView;
        this.rejectedReasonLayout = rejectedReasonLayout;
        this.approverDetailsLayout = approverDetailsLayout;
        this.approverName = approverName;
        this.approverEmail = approverEmail;
        this.approverPhoto = approverPhoto;
        this.noApproverView = noApproverView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdvanceRejectedReasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdvanceRejectedReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.advance_rejected_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdvanceRejectedReasonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rejected_reason_layout;
            LinearLayout rejectedReasonLayout = ViewBindings.findChildViewById(rootView, id);
            if (rejectedReasonLayout == null) {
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
            return new AdvanceRejectedReasonBinding((LinearLayout) rootView, rejectedReasonLayout, approverDetailsLayout, approverName, approverEmail, approverPhoto, noApproverView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
