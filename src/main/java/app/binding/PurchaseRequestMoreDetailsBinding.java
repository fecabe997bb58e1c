package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.PurchaseRequestApproverBinding;
import app.binding.PurchaseRequestRejectionBinding;
import com.zoho.expense.R;
import views.textViewUtils.RobotoLightTextView;
import views.textViewUtils.RobotoRegularTextView;

/**
 * The more details tab of a purchase request (layout purchase_request_more_details_fragment). Written from its caller.
 */
public final class PurchaseRequestMoreDetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final PurchaseRequestRejectionBinding rejectedReason;
    @NonNull
    public final PurchaseRequestApproverBinding approvalFlow;
    @NonNull
    public final RobotoLightTextView referenceLabel;
    @NonNull
    public final RobotoRegularTextView referenceValue;
    @NonNull
    public final RobotoLightTextView reasonLabel;
    @NonNull
    public final RobotoRegularTextView reasonValue;
    @NonNull
    public final RobotoLightTextView notesLabel;
    @NonNull
    public final RobotoRegularTextView notesValue;
    @NonNull
    public final LinearLayout customFieldsView;

    public PurchaseRequestMoreDetailsBinding(@NonNull LinearLayout rootView, @NonNull PurchaseRequestRejectionBinding rejectedReason, @NonNull PurchaseRequestApproverBinding approvalFlow, @NonNull RobotoLightTextView referenceLabel, @NonNull RobotoRegularTextView referenceValue, @NonNull RobotoLightTextView reasonLabel, @NonNull RobotoRegularTextView reasonValue, @NonNull RobotoLightTextView notesLabel, @NonNull RobotoRegularTextView notesValue, @NonNull LinearLayout customFieldsView) {
        this.rootView = rootView;
        this.rejectedReason = rejectedReason;
        this.approvalFlow = approvalFlow;
        this.referenceLabel = referenceLabel;
        this.referenceValue = referenceValue;
        this.reasonLabel = reasonLabel;
        this.reasonValue = reasonValue;
        this.notesLabel = notesLabel;
        this.notesValue = notesValue;
        this.customFieldsView = customFieldsView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PurchaseRequestMoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PurchaseRequestMoreDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.purchase_request_more_details_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PurchaseRequestMoreDetailsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rejected_reason;
            View rejectedReasonView = ViewBindings.findChildViewById(rootView, id);
            if (rejectedReasonView == null) {
                break missingId;
            }
            PurchaseRequestRejectionBinding rejectedReason = PurchaseRequestRejectionBinding.bind(rejectedReasonView);
            id = R.id.approval_flow;
            View approvalFlowView = ViewBindings.findChildViewById(rootView, id);
            if (approvalFlowView == null) {
                break missingId;
            }
            PurchaseRequestApproverBinding approvalFlow = PurchaseRequestApproverBinding.bind(approvalFlowView);
            id = R.id.reference_label;
            RobotoLightTextView referenceLabel = ViewBindings.findChildViewById(rootView, id);
            if (referenceLabel == null) {
                break missingId;
            }
            id = R.id.reference_value;
            RobotoRegularTextView referenceValue = ViewBindings.findChildViewById(rootView, id);
            if (referenceValue == null) {
                break missingId;
            }
            id = R.id.reason_label;
            RobotoLightTextView reasonLabel = ViewBindings.findChildViewById(rootView, id);
            if (reasonLabel == null) {
                break missingId;
            }
            id = R.id.reason_value;
            RobotoRegularTextView reasonValue = ViewBindings.findChildViewById(rootView, id);
            if (reasonValue == null) {
                break missingId;
            }
            id = R.id.notes_label;
            RobotoLightTextView notesLabel = ViewBindings.findChildViewById(rootView, id);
            if (notesLabel == null) {
                break missingId;
            }
            id = R.id.notes_value;
            RobotoRegularTextView notesValue = ViewBindings.findChildViewById(rootView, id);
            if (notesValue == null) {
                break missingId;
            }
            id = R.id.custom_fields_view;
            LinearLayout customFieldsView = ViewBindings.findChildViewById(rootView, id);
            if (customFieldsView == null) {
                break missingId;
            }
            return new PurchaseRequestMoreDetailsBinding((LinearLayout) rootView, rejectedReason, approvalFlow, referenceLabel, referenceValue, reasonLabel, reasonValue, notesLabel, notesValue, customFieldsView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
