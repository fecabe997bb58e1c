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
import views.textViewUtils.RobotoLightTextView;
import views.textViewUtils.RobotoRegularTextView;

/**
 * The approver card of a purchase request's more details (layout purchase_request_approver). Written from its caller.
 */
public final class PurchaseRequestApproverBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout userInfoRoot;
    @NonNull
    public final LinearLayout userInfoLayout;
    @NonNull
    public final RobotoLightTextView approvedByLabelText;
    @NonNull
    public final ImageView userPhotoImage;
    @NonNull
    public final RobotoRegularTextView userNameText;
    @NonNull
    public final RobotoRegularTextView approvedByEmailText;
    @NonNull
    public final RobotoRegularTextView systemApprovedText;
    @NonNull
    public final ImageView viewFlowImage;

    public PurchaseRequestApproverBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout userInfoRoot, @NonNull LinearLayout userInfoLayout, @NonNull RobotoLightTextView approvedByLabelText, @NonNull ImageView userPhotoImage, @NonNull RobotoRegularTextView userNameText, @NonNull RobotoRegularTextView approvedByEmailText, @NonNull RobotoRegularTextView systemApprovedText, @NonNull ImageView viewFlowImage) {
        this.rootView = rootView;
        this.userInfoRoot = userInfoRoot;
        this.userInfoLayout = userInfoLayout;
        this.approvedByLabelText = approvedByLabelText;
        this.userPhotoImage = userPhotoImage;
        this.userNameText = userNameText;
        this.approvedByEmailText = approvedByEmailText;
        this.systemApprovedText = systemApprovedText;
        this.viewFlowImage = viewFlowImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PurchaseRequestApproverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PurchaseRequestApproverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.purchase_request_approver, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PurchaseRequestApproverBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.user_info_root;
            LinearLayout userInfoRoot = ViewBindings.findChildViewById(rootView, id);
            if (userInfoRoot == null) {
                break missingId;
            }
            id = R.id.user_info_layout;
            LinearLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (userInfoLayout == null) {
                break missingId;
            }
            id = R.id.approved_by_label_text;
            RobotoLightTextView approvedByLabelText = ViewBindings.findChildViewById(rootView, id);
            if (approvedByLabelText == null) {
                break missingId;
            }
            id = R.id.user_photo_image;
            ImageView userPhotoImage = ViewBindings.findChildViewById(rootView, id);
            if (userPhotoImage == null) {
                break missingId;
            }
            id = R.id.user_name_text;
            RobotoRegularTextView userNameText = ViewBindings.findChildViewById(rootView, id);
            if (userNameText == null) {
                break missingId;
            }
            id = R.id.approved_by_email_text;
            RobotoRegularTextView approvedByEmailText = ViewBindings.findChildViewById(rootView, id);
            if (approvedByEmailText == null) {
                break missingId;
            }
            id = R.id.system_approved_text;
            RobotoRegularTextView systemApprovedText = ViewBindings.findChildViewById(rootView, id);
            if (systemApprovedText == null) {
                break missingId;
            }
            id = R.id.view_flow_image;
            ImageView viewFlowImage = ViewBindings.findChildViewById(rootView, id);
            if (viewFlowImage == null) {
                break missingId;
            }
            return new PurchaseRequestApproverBinding((LinearLayout) rootView, userInfoRoot, userInfoLayout, approvedByLabelText, userPhotoImage, userNameText, approvedByEmailText, systemApprovedText, viewFlowImage);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
