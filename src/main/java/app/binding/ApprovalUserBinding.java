package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.expense.R;

import androidx.viewbinding.ViewBindings;
import views.textViewUtils.RobotoLightTextView;
import views.textViewUtils.RobotoRegularTextView;

public final class ApprovalUserBinding {
    @NonNull
    public final RobotoLightTextView approvedByEmailText;
    @NonNull
    public final RobotoLightTextView approvedByLabelText;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final RelativeLayout userInfoLayout;
    @NonNull
    public final LinearLayout userInfoRoot;
    @NonNull
    public final RobotoRegularTextView userNameText;
    @NonNull
    public final AppCompatImageView userPhotoImage;
    @NonNull
    public final RobotoRegularTextView systemApprovedText;
    @NonNull
    public final AppCompatImageView viewFlowImage;

    /**
     * Stores each view as passed; bind passes the same LinearLayout as both root and userInfoRoot,
     * so both fields point at one view.
     */
    public ApprovalUserBinding(@NonNull LinearLayout root, @NonNull LinearLayout userInfoRoot, @NonNull RobotoLightTextView approvedByEmailText, @NonNull RobotoLightTextView approvedByLabelText, @NonNull RelativeLayout userInfoLayout, @NonNull RobotoRegularTextView userNameText, @NonNull AppCompatImageView userPhotoImage, @NonNull RobotoRegularTextView systemApprovedText, @NonNull AppCompatImageView viewFlowImage) {
        this.root = root;
        this.userInfoRoot = userInfoRoot;
        this.approvedByEmailText = approvedByEmailText;
        this.approvedByLabelText = approvedByLabelText;
        this.userInfoLayout = userInfoLayout;
        this.userNameText = userNameText;
        this.userPhotoImage = userPhotoImage;
        this.systemApprovedText = systemApprovedText;
        this.viewFlowImage = viewFlowImage;
    }

    @NonNull
    public static ApprovalUserBinding bind(@NonNull View view) {
        // The cast runs before any lookup, so a root of another type fails with ClassCastException
        // rather than with the missing-view message.
        LinearLayout linearLayout1 = (LinearLayout)view;
        // i always holds the id being looked up; when a lookup returns null the nesting falls
        // through to the throw with i still set, e.g. a present approved_by_email but a missing
        // approved_by_label leaves i at approved_by_label.
        int i = R.id.approved_by_email;
        RobotoLightTextView robotoLightTextView2 = (RobotoLightTextView)ViewBindings.findChildViewById(view, R.id.approved_by_email);
        if (robotoLightTextView2 != null) {
            i = R.id.approved_by_label;
            RobotoLightTextView robotoLightTextView1 = (RobotoLightTextView)ViewBindings.findChildViewById(view, R.id.approved_by_label);
            if (robotoLightTextView1 != null) {
                i = R.id.approved_user_info;
                RelativeLayout relativeLayout = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.approved_user_info);
                if (relativeLayout != null) {
                    i = R.id.approved_user_name;
                    RobotoRegularTextView robotoRegularTextView3 = (RobotoRegularTextView)ViewBindings.findChildViewById(view, R.id.approved_user_name);
                    if (robotoRegularTextView3 != null) {
                        i = R.id.approved_user_name_view;
                        // Checked for presence only: its absence aborts the bind, and it is not
                        // passed to the constructor.
                        LinearLayout linearLayout2 = (LinearLayout)ViewBindings.findChildViewById(view, R.id.approved_user_name_view);
                        if (linearLayout2 != null) {
                            i = R.id.approved_user_photo;
                            AppCompatImageView appCompatImageView1 = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.approved_user_photo);
                            if (appCompatImageView1 != null) {
                                i = R.id.system_approved_view;
                                RobotoRegularTextView robotoRegularTextView2 = (RobotoRegularTextView)ViewBindings.findChildViewById(view, R.id.system_approved_view);
                                if (robotoRegularTextView2 != null) {
                                    i = R.id.view_approval_flow;
                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.view_approval_flow);
                                    // Reached only when all eight lookups succeeded; the root goes
                                    // in twice, once as root and once as userInfoRoot.
                                    if (appCompatImageView2 != null)
                                        return new ApprovalUserBinding(linearLayout1, linearLayout1, robotoLightTextView2, robotoLightTextView1, relativeLayout, robotoRegularTextView3, appCompatImageView1, robotoRegularTextView2, appCompatImageView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:id/name form for the message, and
        // throws Resources.NotFoundException if the id is unknown to these resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    // The card's views under the names the report's more details fill them by.
    public LinearLayout getContainer() { return root; }

    /**
     * Aliases for the fields: the no-approver text is systemApprovedText and the approver block is
     * userInfoLayout.
     */
    public RobotoRegularTextView getNoApproverText() { return systemApprovedText; }

    public RelativeLayout getApproverLayout() { return userInfoLayout; }

    public RobotoRegularTextView getApproverName() { return userNameText; }

    public RobotoLightTextView getApproverEmail() { return approvedByEmailText; }

    public AppCompatImageView getApproverPhoto() { return userPhotoImage; }

    /**
     * The status label is the approvedByLabelText view and the path arrow is the viewFlowImage
     * view.
     */
    public RobotoLightTextView getStatusLabel() { return approvedByLabelText; }

    public AppCompatImageView getApprovalPathArrow() { return viewFlowImage; }
}
