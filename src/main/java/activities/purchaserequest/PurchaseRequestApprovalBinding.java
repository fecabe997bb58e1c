package activities.purchaserequest;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.expense.R;

/**
 * The approval part of the purchase request details screen (layout purchase_request_approval). Written from its caller.
 */
public final class PurchaseRequestApprovalBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout approvalButton;
    @NonNull
    public final LinearLayout approvalContainer;

    public PurchaseRequestApprovalBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout approvalButton, @NonNull LinearLayout approvalContainer) {
        this.rootView = rootView;
        this.approvalButton = approvalButton;
        this.approvalContainer = approvalContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PurchaseRequestApprovalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PurchaseRequestApprovalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.purchase_request_approval, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PurchaseRequestApprovalBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.approval_button;
            LinearLayout approvalButton = ViewBindings.findChildViewById(rootView, id);
            if (approvalButton == null) {
                break missingId;
            }
            id = R.id.approval_container;
            LinearLayout approvalContainer = ViewBindings.findChildViewById(rootView, id);
            if (approvalContainer == null) {
                break missingId;
            }
            return new PurchaseRequestApprovalBinding((LinearLayout) rootView, approvalButton, approvalContainer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
