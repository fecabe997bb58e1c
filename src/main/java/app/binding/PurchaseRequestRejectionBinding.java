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
 * The rejection card of a purchase request's more details (layout purchase_request_rejection). Written from its caller.
 */
public final class PurchaseRequestRejectionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout userInfoLayout;
    @NonNull
    public final LinearLayout userNameContainer;
    @NonNull
    public final ImageView userPhotoView;
    @NonNull
    public final RobotoRegularTextView userNameText;
    @NonNull
    public final RobotoRegularTextView rejectedEmailText;
    @NonNull
    public final RobotoRegularTextView systemRejectedText;

    public PurchaseRequestRejectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout userInfoLayout, @NonNull LinearLayout userNameContainer, @NonNull ImageView userPhotoView, @NonNull RobotoRegularTextView userNameText, @NonNull RobotoRegularTextView rejectedEmailText, @NonNull RobotoRegularTextView systemRejectedText) {
        this.rootView = rootView;
        this.userInfoLayout = userInfoLayout;
        this.userNameContainer = userNameContainer;
        this.userPhotoView = userPhotoView;
        this.userNameText = userNameText;
        this.rejectedEmailText = rejectedEmailText;
        this.systemRejectedText = systemRejectedText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PurchaseRequestRejectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PurchaseRequestRejectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.purchase_request_rejection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PurchaseRequestRejectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.user_info_layout;
            LinearLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (userInfoLayout == null) {
                break missingId;
            }
            id = R.id.user_name_container;
            LinearLayout userNameContainer = ViewBindings.findChildViewById(rootView, id);
            if (userNameContainer == null) {
                break missingId;
            }
            id = R.id.user_photo_view;
            ImageView userPhotoView = ViewBindings.findChildViewById(rootView, id);
            if (userPhotoView == null) {
                break missingId;
            }
            id = R.id.user_name_text;
            RobotoRegularTextView userNameText = ViewBindings.findChildViewById(rootView, id);
            if (userNameText == null) {
                break missingId;
            }
            id = R.id.rejected_email_text;
            RobotoRegularTextView rejectedEmailText = ViewBindings.findChildViewById(rootView, id);
            if (rejectedEmailText == null) {
                break missingId;
            }
            id = R.id.system_rejected_text;
            RobotoRegularTextView systemRejectedText = ViewBindings.findChildViewById(rootView, id);
            if (systemRejectedText == null) {
                break missingId;
            }
            return new PurchaseRequestRejectionBinding((LinearLayout) rootView, userInfoLayout, userNameContainer, userPhotoView, userNameText, rejectedEmailText, systemRejectedText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
